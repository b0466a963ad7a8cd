/*
 * Receives the graded result of a submitted online test. On success it opens
 * ExerciseResultActivity and closes the exercise; on error it only closes the dialog.
 */
package com.j365.finance.home;

import com.j365.module.bean.OnlineTestResp;

import rx.Subscriber;

class OnlineTestResultSubscriber extends Subscriber<OnlineTestResp>
{
    final ExerciseActivity activity;

    OnlineTestResultSubscriber(ExerciseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCompleted()
    {
    }

    @Override
    public void onNext(OnlineTestResp onlineTestResp)
    {
        activity.dismissProgressDialog();
        ExerciseResultActivity.start(activity, onlineTestResp.data.score, onlineTestResp.data.content, onlineTestResp.data.resultType);
        // Finishing after start keeps the finished exercise off the back stack; on error the user
        // stays on the questions.
        activity.finish();
    }

    @Override
    public void onError(Throwable throwable)
    {
        throwable.printStackTrace();
        activity.dismissProgressDialog();
    }
}
