/*
 * Fills ExerciseActivity with downloaded questions and switches mContent between the loaded, empty
 * and error states, using the activity as the click listener.
 */
package com.j365.finance.home;

import com.j365.module.bean.OnlineTestData;
import com.callevex.ui.widget.StateViews;

import rx.Subscriber;

class OnlineTestSubscriber extends Subscriber<OnlineTestData>
{
    final ExerciseActivity activity;

    OnlineTestSubscriber(ExerciseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCompleted()
    {
    }

    @Override
    public void onNext(OnlineTestData onlineTestData)
    {
        // loadQuestions returns the number of questions loaded; 0 shows the empty view instead of
        // the content.
        if (activity.loadQuestions(onlineTestData) == 0)
        {
            StateViews.showEmpty(activity.mContent, activity);
        } else
        {
            StateViews.hideLoading(activity.mContent, true);
        }
    }

    @Override
    public void onError(Throwable throwable)
    {
        throwable.printStackTrace();
        // Loading is hidden before the error view is shown, so the two views are not visible
        // together.
        StateViews.hideLoading(activity.mContent, false);
        StateViews.showError(activity.mContent, activity);
    }
}
