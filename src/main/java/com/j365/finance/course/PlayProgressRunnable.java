/*
 * Reports the video position to the activity, divided by 1000, then reposts itself every 500 ms
 * until it is removed from the handler.
 */
package com.j365.finance.course;

class PlayProgressRunnable implements Runnable{
    final CoursePlayActivity activity;

    PlayProgressRunnable(CoursePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateProgress(activity.mVideo.getCurrentPosition() / 1000, true);
        activity.handler.postDelayed(PlayProgressRunnable.this, 500);
    }
}
