/*
 * Robolectric test of GridLinearLayout. cells builds a GridAdapter of fixed-height views and
 * layout measures and places the grid. The test checks that a row's top follows the tallest cell
 * of the row above, and that setAdapter replaces the children rather than adding to them.
 */
package com.callevex.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GridLinearLayoutTest {

    /**
     * Each cell fills its column's width at the given height, and getItem returns the index
     * itself.
     */
    static GridAdapter<Integer> cells(final int count, final int height) {
        return new GridAdapter<Integer>(RuntimeEnvironment.getApplication()) {
            public int getCount() {
                return count;
            }

            public Integer getItem(int index) {
                return index;
            }

            public View createView(Context context, LayoutInflater inflater, ViewGroup parent, int index, Integer item) {
                View view = new View(context);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                return view;
            }
        };
    }

    /** Grid of 3 columns in fixed bounds, so that a relayout never changes the grid's own size. */
    static void layout(GridLinearLayout grid) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 300, 400);
    }

    @Test
    public void aResizedChildPushesTheNextRowDownAndANewAdapterReplacesTheCells() {
        GridLinearLayout grid = new GridLinearLayout(RuntimeEnvironment.getApplication());
        grid.setAdapter(cells(4, 50));
        layout(grid);
        // Four cells in three columns put child 3 alone on the second row, below a first row 50
        // high.
        assertEquals(50, grid.getChildAt(3).getTop());

        View first = grid.getChildAt(0);
        // Raising child 0 to 80 should make the first row 80 high, although its neighbours stay at
        // 50.
        first.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 80));
        layout(grid);
        assertEquals(80, first.getHeight());
        // The second row now starts at 80, the height of the tallest cell in the first row.
        assertEquals(80, grid.getChildAt(3).getTop());

        grid.setAdapter(cells(2, 50));
        // Two, not six: the four old cells are removed before the new adapter's cells are added.
        assertEquals(2, grid.getChildCount());
    }
}
