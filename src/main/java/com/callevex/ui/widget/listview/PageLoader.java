/*
 * Subclass of PageListHelper that adds nothing; its constructor just passes both arguments up.
 */
package com.callevex.ui.widget.listview;

import com.callevex.ui.widget.SimpleListAdapter;

/** The name some screens use for PageListHelper. */
public class PageLoader<T> extends PageListHelper<T> {
    public PageLoader(PageListView view, SimpleListAdapter<T> adapter) {
        super(view, adapter);
    }
}
