/*
 * Builds a GridLinearLayout's children. populate asks the subclass for each item and its view,
 * adds them in index order, and flags the layout to place them again. The layout is remembered so
 * refresh can rebuild all children later; refresh does nothing before the first populate.
 */
package com.callevex.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class GridAdapter<T> {
    public static final String TAG = GridAdapter.class.getSimpleName();

    private final LayoutInflater inflater;
    private Context context;

    private GridLinearLayout gridLayout;

    public GridAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public abstract int getCount();

    public abstract T getItem(int index);

    public abstract View createView(Context context, LayoutInflater inflater, ViewGroup parent, int index, T t);


    void populate(GridLinearLayout parent) {
        gridLayout = parent;
        int count = getCount();
        // With no items, no views are added and the layout flag is left as it was.
        if (count != 0) {
            for (int i = 0; i < count; i++) {
                View view = createView(context, inflater, parent, i, getItem(i));
                parent.addView(view);
            }
            parent.markNeedsLayout(true);
        }
    }


    public void refresh() {
        if (gridLayout != null) {
            gridLayout.removeAllViews();
            populate(gridLayout);
        }
    }
}
