/*
 * Calls showNextQuestion on the held activity when run, on whichever thread's handler executes it.
 */
package com.j365.finance.home;

/**
 * Description:handle show next question in ExerciseActivity
 */
class ExerciseRefreshRunnable implements Runnable
{
    final ExerciseActivity activity;

    ExerciseRefreshRunnable(ExerciseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.showNextQuestion();
    }
}
