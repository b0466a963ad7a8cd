/*
 * A FrameLayout that sets one side from the other side times rate before measuring its children.
 * With orientation 0, the default, the height becomes width times rate; any other orientation sets
 * the width from the height instead. Both values are read from attributes at construction, and
 * rate defaults to 1.
 */
package com.callevex.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.callevex.ui.R;

public class RateLayout extends FrameLayout {
    public static final String TAG = RateLayout.class.getSimpleName();

    private float rate;
    private int orientation;

    public RateLayout(Context context) {
        super(context);
        readAttributes(context, null, 0, 0);
    }

    public RateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0, 0);
    }

    public RateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr, 0);
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RateLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RateLayout);
        rate = ta.getFloat(R.styleable.RateLayout_rate_layout, 1f);
        orientation = ta.getInteger(R.styleable.RateLayout_rate_oritation, 0);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (orientation == 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Example: width 400 and rate 0.75 give an exact height of 300, whatever the incoming
            // height spec.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(width * rate), MeasureSpec.EXACTLY);
        } else {
            int height = MeasureSpec.getSize(heightMeasureSpec);
            // Example: height 200 and rate 1.5 give an exact width of 300, replacing the incoming
            // width spec.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(height * rate), MeasureSpec.EXACTLY);
        }
        
        // FrameLayout then measures its children inside the adjusted specs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
