/*
 * Reports each resume and pause of every subclass to PageTracker, always after the superclass
 * lifecycle step has run.
 */
package com.j365.finance.base;

import android.support.v7.app.AppCompatActivity;

import com.stats.agent.PageTracker;

public class BaseActivity extends AppCompatActivity {
    public static final String TAG = BaseActivity.class.getSimpleName();

    @Override
    protected void onResume() {
        super.onResume();
        PageTracker.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageTracker.onPause(this);
    }
}
