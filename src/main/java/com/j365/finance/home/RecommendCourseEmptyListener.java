package com.j365.finance.home;

import android.view.View;

/**
 * Click handler for the recommend course empty state. A click calls loadRecommendCourses on the
 * fragment reached through the parent subscriber.
 */
class RecommendCourseEmptyListener implements View.OnClickListener
{
    final RecommendCourseSubscriber parentSubscriber;

    RecommendCourseEmptyListener(RecommendCourseSubscriber parentSubscriber)
    {
        this.parentSubscriber = parentSubscriber;
    }

    @Override
    public void onClick(View v)
    {
        parentSubscriber.fragment.loadRecommendCourses();
    }
}
