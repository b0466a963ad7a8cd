/*
 * A plain View whose layout and measure overrides only call the View implementations, so it sizes
 * and lays out exactly as View does. Both constructors take an AttributeSet, so it is created from
 * a layout file or with given attributes.
 */
package com.callevex.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MeasureLayout extends View {
    public static final String TAG = MeasureLayout.class.getSimpleName();

    public MeasureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeasureLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
