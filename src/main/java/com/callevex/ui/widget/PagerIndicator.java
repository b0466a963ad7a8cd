/*
 * Draws a row of dots, one per page, centered horizontally, with the dot at selectedIndex in the
 * select color and the rest in the normal color. Dot size follows the measured height: the radius
 * is half the height, and the gap between dots equals the radius. CircleViewPager sets the count
 * when an adapter or this indicator is attached, and sets the selected index on each page
 * selection. Both setters redraw the view.
 */
package com.callevex.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.callevex.ui.R;

public class PagerIndicator extends View {
    public static final String TAG = PagerIndicator.class.getSimpleName();
    /**
     * Number of dots; 0 draws nothing.
     */
    int count;
    /**
     * Index of the dot drawn in the select color; an index outside 0..count-1 leaves every dot in
     * the normal color.
     */
    int selectedIndex;
    Paint selectedPaint, normalPaint;

    public PagerIndicator(Context context) {
        super(context);
        initPaints(context, null, 0);
    }

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context, attrs, 0);
    }

    public PagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context, attrs, defStyleAttr);
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PagerIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaints(context, attrs, defStyleAttr);
    }

    // x of the center of the dot at the given index
    private float computeCenterX(float radius, float space, int index) {
        // Example with radius 5 and space 5: dot 0 is centered at 5, dot 1 at 5+15 = 20, and dot 2
        // at 35.
        return radius + index * (2 * radius + space);
    }

    private void initPaints(Context context, AttributeSet attrs, int defStyleAttr) {
        // Colors from resources are the defaults; XML attributes override them when present.
        int normalColor = getResources().getColor(R.color.indicator_normal);
        int selectColor = getResources().getColor(R.color.indicator_select);

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PagerIndicator);
            normalColor = ta.getColor(R.styleable.PagerIndicator_IndicatorNormal, normalColor);
            selectColor = ta.getColor(R.styleable.PagerIndicator_IndicatorSelect, selectColor);
            ta.recycle();
        }

        normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        normalPaint.setColor(normalColor);

        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        selectedPaint.setColor(selectColor);
    }


    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        float half = width / 2f;
        // Dot centers sit on y = radius, so each dot fills the full height.
        float radius = height / 2f;

        //间隔
        float space = radius;

        //整个的宽度
        float contentWidth = (2 * radius * count) + (count - 1) * space;

        // save and restore keep the translation from carrying into later drawing on this canvas.
        canvas.save();

        // Centers the row. With height 10 (radius 5, space 5) and 3 dots, contentWidth = 30 + 10 =
        // 40, so in a 100 px wide view the first dot's left edge lands at 50 - 20 = 30.
        canvas.translate(-contentWidth / 2f + half, 0);

        for (int i = 0; i < count; i++) {
            float centerX = computeCenterX(radius, space, i);
            if (i == selectedIndex) {
                canvas.drawCircle(centerX, radius, radius, selectedPaint);
            } else {
                canvas.drawCircle(centerX, radius, radius, normalPaint);
            }
        }
        canvas.restore();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setSelect(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        invalidate();
    }
}
