/*
 * Subclass of PageListHelper that adds nothing; construction passes straight to its constructor.
 */
package com.callevex.ui.widget.listview;

import com.callevex.ui.widget.SimpleListAdapter;

/** The name some screens use for PageListHelper. */
public class PageHelper<T> extends PageListHelper<T> {
    public PageHelper(PageListView view, SimpleListAdapter<T> adapter) {
        super(view, adapter);
    }
}
