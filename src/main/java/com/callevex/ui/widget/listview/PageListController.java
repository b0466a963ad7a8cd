/*
 * Subclass of PageListHelper that adds nothing; its constructor only forwards the view and
 * adapter.
 */
package com.callevex.ui.widget.listview;

import com.callevex.ui.widget.SimpleListAdapter;

/** The name some screens use for PageListHelper. */
public class PageListController<T> extends PageListHelper<T> {
    public PageListController(PageListView view, SimpleListAdapter<T> adapter) {
        super(view, adapter);
    }
}
