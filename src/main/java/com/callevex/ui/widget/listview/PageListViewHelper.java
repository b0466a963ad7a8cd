/*
 * Subclass of PageListHelper with no members of its own; it forwards the view and adapter to the
 * parent.
 */
package com.callevex.ui.widget.listview;

import com.callevex.ui.widget.SimpleListAdapter;

/** The name some screens use for PageListHelper. */
public class PageListViewHelper<T> extends PageListHelper<T> {
    public PageListViewHelper(PageListView view, SimpleListAdapter<T> adapter) {
        super(view, adapter);
    }
}
