package com.j365.finance.course;

import com.j365.module.bean.Bean;

import rx.Subscriber;

class AddPlayTimesSubscriber extends Subscriber<Bean>
{
    final CourseDetailFragment fragment;

    AddPlayTimesSubscriber(CourseDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {
        // recordingPlayTimes is reset on both completion and error, so it never stays set after the
        // call ends.
        fragment.recordingPlayTimes = false;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        fragment.recordingPlayTimes = false;
    }

    @Override
    public void onNext(Bean bean) {
        // playTimesCounted follows the result: true only for code 0.
        if (bean.code == 0)
        {
            fragment.playTimesCounted = true;
        }
        else
        {
            fragment.playTimesCounted = false;
        }
    }
}
