/*
 * A LinearLayout whose measure override only calls the LinearLayout implementation, so it behaves
 * as a plain LinearLayout. Both constructors take an AttributeSet, so it is created from a layout
 * file or with given attributes.
 */
package com.callevex.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MeasureViewGroup extends LinearLayout {
    public static final String TAG = MeasureViewGroup.class.getSimpleName();

    public MeasureViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeasureViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
