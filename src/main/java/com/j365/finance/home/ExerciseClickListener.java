/*
 * Debounces clicks in ExerciseActivity through the activity's handler, so that
 * activity.delayedTask runs once after the clicks stop.
 */
package com.j365.finance.home;

import android.view.View;

/**
 * Description:reposts the delayed task, replacing a pending one
 */
class ExerciseClickListener implements View.OnClickListener
{
    final ExerciseActivity activity;

    ExerciseClickListener(ExerciseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Removing the pending task first means clicks at 0 ms and 100 ms give a single run at 350
        // ms, not runs at 250 and 350.
        activity.handler.removeCallbacks(activity.delayedTask);
        activity.handler.postDelayed(activity.delayedTask, 250);
    }
}
