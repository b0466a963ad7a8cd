/*
 * An ImageView whose height is forced to its width times rate. The rate comes from the rate_image
 * attribute and defaults to 1, which makes the view square. The width is taken from the width
 * spec's size whatever its mode, and the height spec passed on is always EXACTLY.
 */
package com.callevex.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.callevex.ui.R;

public class RateImageView extends ImageView {
    public static final String TAG = RateImageView.class.getSimpleName();

    private float rate;

    public RateImageView(Context context) {
        super(context);
        readAttributes(context, null, 0, 0);
    }

    public RateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0, 0);
    }

    public RateImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RateImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RateImageView);
        rate = ta.getFloat(R.styleable.RateImageView_rate_image, 1f);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);

        // Example: a 300 px width spec with rate 0.5 gives an exact height of 150; the parent's
        // height spec is ignored.
        int rateHeightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(width * rate), MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, rateHeightMeasureSpec);
    }
}
