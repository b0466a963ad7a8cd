/*
 * A ViewGroup that places its children in a fixed number of columns, row by row in child order.
 * onMeasure works out one column width from the width left after padding and gaps, and measures
 * each child against it. It then sums the tallest child of each row, plus the gaps, into the
 * height. onLayout positions the children from those measured sizes. Divider mode 1 drops the
 * outer gaps on its axis. onLayout only runs its pass when the bounds changed or needsLayout is
 * set, so onMeasure and GridAdapter set that flag whenever the children may have moved.
 */
package com.callevex.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.callevex.ui.R;

public class GridLinearLayout extends ViewGroup {
    public static final String TAG = GridLinearLayout.class.getSimpleName();

    private GridAdapter adapter;

    /**
     * Mode 1 drops the top and bottom gaps, so vertical space appears only between rows; any other
     * value keeps them.
     */
    private int verticalDividerMode;
    /**
     * Mode 1 drops the left and right gaps, leaving horizontal space only between columns.
     */
    private int horizontalDividerMode;

    private int columnCount;
    private int verticalSpace;
    private int horizontalSpace;

    /**
     * Forces the next onLayout to place the children even when its bounds are unchanged.
     */
    private boolean needsLayout;
    /**
     * Starts at -1 so the first measure always counts as a change in child count.
     */
    private int lastChildCount = -1;

    public GridLinearLayout(Context context) {
        super(context);
        readAttributes(context, null, 0, 0);
    }

    public GridLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0, 0);
    }

    public GridLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GridLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    public void readAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GridLinearLayout);
        // Defaults to 3 columns; the value must be at least 1, because measure and layout divide
        // by it.
        columnCount = a.getInt(R.styleable.GridLinearLayout_column_count, 3);
        horizontalSpace = a.getDimensionPixelSize(R.styleable.GridLinearLayout_horizonal_space, 0);
        verticalSpace = a.getDimensionPixelSize(R.styleable.GridLinearLayout_vertical_space, 0);
        horizontalDividerMode = a.getInteger(R.styleable.GridLinearLayout_horizonal_divider_mode, 0);
        verticalDividerMode = a.getInteger(R.styleable.GridLinearLayout_vertical_divider_mode, 0);
        a.recycle();
    }


    void markNeedsLayout(boolean needsLayout) {
        this.needsLayout = needsLayout;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // When neither flag holds, the children keep their last positions.
        if (changed || needsLayout) {
            needsLayout = false;

            int parentLeft = getPaddingLeft();

            int lastTop = getPaddingTop();

            //求得开始的
            int x = 0;
            int y = 0;
            int lastWidth = 0;
            int lastHeight = 0;
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                // The first child of a row sends x back to the left edge and moves y below the
                // previous row's tallest child.
                if (i % columnCount == 0) {
                    //求得位置
                    x = parentLeft;
                    if (horizontalDividerMode != 1) {
                        x += horizontalSpace;
                    }
                    if (i == 0 && verticalDividerMode == 1) {
                        y = lastTop + 0;
                    } else {
                        // Example with 3 columns, verticalSpace 10, no top padding and mode 0: the
                        // first row sits at y 10, and if its tallest child is 60, the second row
                        // sits at 10+60+10 = 80.
                        y = lastTop + lastHeight + verticalSpace;
                    }
                    //换行的
                    lastHeight = 0;
                } else {
                    y = lastTop;
                    // Next column: to the right of the previous child plus one gap, with x carried
                    // over from the previous iteration.
                    x = x + lastWidth + horizontalSpace;
                }
                View child = getChildAt(i);
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();

                // Every cell in a row shares this top.
                lastTop = y;

                lastWidth = childWidth;
                lastHeight = Math.max(lastHeight, childHeight);

                child.layout(x, y, x + childWidth, y + childHeight);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();
        // A changed child count means positions must be worked out again, even if the bounds stay
        // the same.
        if (childCount != lastChildCount) {
            needsLayout = true;
            lastChildCount = childCount;
        }
        // Rows round up: 7 children in 3 columns give (7-1)/3+1 = 3 rows.
        if (childCount > 0) {
            //求得行数
            int rows = (childCount - 1) / columnCount + 1;
            //求得父窗口的可用区域
            int paddingLeft = getPaddingLeft();
            int paddingRight = getPaddingRight();
            int parentWidthSize = MeasureSpec.getSize(widthMeasureSpec);
            int width = parentWidthSize - paddingLeft - paddingRight;

            // Gaps across the width: one between each pair of columns plus one at each side, or
            // only the inner ones in mode 1.
            int horizontalItemCount = columnCount + 1;
            if (horizontalDividerMode == 1) {
                horizontalItemCount -= 1;
            }

            // The integer division truncates. Example: width 300, 3 columns, space 10, mode 0
            // gives (300 - 4*10)/3 = 86 px per column.
            int childWidth = Math.round((width - horizontalItemCount * horizontalSpace) / columnCount);
            // When the gaps exceed the width, the negative result is clamped to 0.
            childWidth = Math.max(0, childWidth);
            int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);

            //高度那么多
            int verticalItemCount = rows + 1;
            // Mode 1 keeps only the rows-1 gaps between rows; otherwise the rows+1 gaps include
            // the top and bottom.
            if (verticalDividerMode == 1) {
                verticalItemCount = rows - 1;
            }
            // The height starts with padding and gaps; each row's tallest child is added below.
            int height = getPaddingTop() + verticalItemCount * verticalSpace + getPaddingBottom();


            int maxHeight = 0;
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                // A child that asked for layout (resized or changed content) is repositioned even
                // when the bounds and the child count stay the same.
                if (child.isLayoutRequested()) {
                    needsLayout = true;
                }
                LayoutParams childParams = child.getLayoutParams();
                // Against the column width, a match_parent child gets exactly that width,
                // wrap_content gets at most that width, and a fixed size keeps its own. Heights
                // are measured UNSPECIFIED, so children pick their own height.
                child.measure(getChildMeasureSpec(childWidthMeasureSpec, 0, childParams.width)
                        ,
                        getChildMeasureSpec(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.UNSPECIFIED)
                                , 0, childParams.height));

                maxHeight = Math.max(maxHeight, child.getMeasuredHeight());

                // The end of a full row, or the last child of a partial row, adds that row's
                // tallest child to the height.
                if (i % columnCount == columnCount - 1) {
                    //换行
                    height = height + maxHeight;

                    //重新开始
                    maxHeight = 0;
                } else {
                    if (i == childCount - 1) {
                        //最后一条
                        height = height + maxHeight;

                        //重新开始
                        maxHeight = 0;
                    }
                }
            }

            // resolveSizeAndState caps the summed height at an AT_MOST limit or replaces it with
            // an EXACTLY size.
            setMeasuredDimension(widthMeasureSpec
                    , resolveSizeAndState(height, heightMeasureSpec, 0));
        } else {
            // With no children, the default ViewGroup measurement is used.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * The previous adapter's children are removed, and the new ones created and added right away.
     * GridAdapter keeps this layout for later refresh calls.
     */
    public void setAdapter(GridAdapter adapter) {
        removeAllViews();
        this.adapter = adapter;
        this.adapter.populate(this);
    }
}
