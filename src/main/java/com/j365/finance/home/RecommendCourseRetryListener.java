package com.j365.finance.home;

import android.view.View;

/**
 * Click handler for the recommend course error state. A click reruns loadRecommendCourses on the
 * fragment reached through the parent subscriber.
 */
class RecommendCourseRetryListener implements View.OnClickListener
{
    final RecommendCourseSubscriber parentSubscriber;

    RecommendCourseRetryListener(RecommendCourseSubscriber parentSubscriber)
    {
        this.parentSubscriber = parentSubscriber;
    }

    @Override
    public void onClick(View v)
    {
        parentSubscriber.fragment.loadRecommendCourses();
    }
}
