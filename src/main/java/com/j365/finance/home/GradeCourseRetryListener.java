/*
 * Click handler for the grade course error state. A click reruns loadFineGroupCourses on the
 * fragment reached through the parent subscriber.
 */
package com.j365.finance.home;

import android.view.View;

class GradeCourseRetryListener implements View.OnClickListener
{
    final GradeCourseSubscriber parentSubscriber;

    GradeCourseRetryListener(GradeCourseSubscriber parentSubscriber)
    {
        this.parentSubscriber = parentSubscriber;
    }

    @Override
    public void onClick(View view)
    {
        parentSubscriber.fragment.loadFineGroupCourses();
    }
}
