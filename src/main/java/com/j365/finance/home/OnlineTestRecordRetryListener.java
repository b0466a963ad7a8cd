/*
 * Click handler for the online test record error state. A click calls loadRecommendCourses on the
 * fragment reached through the parent subscriber.
 */
package com.j365.finance.home;

import android.view.View;

class OnlineTestRecordRetryListener implements View.OnClickListener
{
    final OnlineTestRecordSubscriber parentSubscriber;

    OnlineTestRecordRetryListener(OnlineTestRecordSubscriber parentSubscriber)
    {
        this.parentSubscriber = parentSubscriber;
    }

    @Override
    public void onClick(View view)
    {
        parentSubscriber.fragment.loadRecommendCourses();
    }
}
