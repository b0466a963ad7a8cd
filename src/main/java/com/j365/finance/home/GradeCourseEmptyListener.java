/*
 * Click handler for the grade course empty state. A click reloads the fine group courses through
 * the fragment of the subscriber that created it.
 */
package com.j365.finance.home;

import android.view.View;

class GradeCourseEmptyListener implements View.OnClickListener
{
    final GradeCourseSubscriber parentSubscriber;

    GradeCourseEmptyListener(GradeCourseSubscriber parentSubscriber)
    {
        this.parentSubscriber = parentSubscriber;
    }

    @Override
    public void onClick(View view)
    {
        parentSubscriber.fragment.loadFineGroupCourses();
    }
}
