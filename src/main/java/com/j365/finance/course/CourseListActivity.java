/*
 * An activity that adds only a TAG constant to BaseActivity.
 */
package com.j365.finance.course;

import com.j365.finance.base.BaseActivity;

public class CourseListActivity extends BaseActivity {
    public static final String TAG = CourseListActivity.class.getSimpleName();
}
