/*
 * The two calls PageListHelper makes: onRefresh on a pull, and onLoadMore for the next page.
 */
package com.callevex.ui.widget.listview;

public interface PageLoadListener {
    void onRefresh();

    void onLoadMore();
}
