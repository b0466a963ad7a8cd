/*
 * Keeps the paging state for one PageListView and drives its pull spinner and footer. The listener
 * gets onRefresh from a pull, and onLoadMore from scrolling to the end or from tapping a failed
 * footer. The screen reports back through setData for page 1, addData for the next page, or
 * showLoadMoreError for a failure. Every report ends in setLoading(false), which clears the
 * spinner and resets the footer. loading, hasMore and failed together decide when another
 * load-more may start. hasMore starts false, so nothing loads more until a full page has arrived.
 */
package com.callevex.ui.widget.listview;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.callevex.ui.widget.SimpleListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages a PageListView through a SimpleListAdapter. A pull asks the listener to refresh; reaching
 * the last row asks it for more while a full page came last. Page 1 is the first page.
 */
public class PageListHelper<T> implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener,
        View.OnClickListener {
    public static final String TAG = PageListHelper.class.getSimpleName();

    final PageListView view;
    final SimpleListAdapter<T> adapter;
    PageLoadListener listener;
    /**
     * A page with at least this many rows sets hasMore; a shorter page ends the paging.
     */
    int pageSize = 10;
    /**
     * Last page whose rows are in the adapter. It stays 0 until setData, and getNextPage returns
     * this plus one.
     */
    int loadedPage;
    int currentPage;
    boolean loading;
    boolean hasMore;
    boolean failed;

    public PageListHelper(PageListView view, SimpleListAdapter<T> adapter) {
        this.view = view;
        this.adapter = adapter;
        view.getListView().setAdapter(adapter);
        view.setOnRefreshListener(this);
        view.getListView().setOnScrollListener(this);
        view.footer.setOnClickListener(this);
    }

    public void setPageLoadListener(PageLoadListener listener) {
        this.listener = listener;
    }

    public void setOnPageLoadListener(OnPageLoadListener listener) {
        setPageLoadListener(listener);
    }

    public ListView getListView() {
        return view.getListView();
    }

    public SimpleListAdapter<T> getAdapter() {
        return adapter;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getNextPage() {
        return loadedPage + 1;
    }

    /** The page asked by the last startLoad: 1 for a refresh, else the next page. */
    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Marks a load as running, so scrolling starts no load-more in the meantime. Only a refresh
     * shows the pull spinner, and the listener is not called.
     */
    public void startLoad(boolean refresh) {
        loading = true;
        currentPage = refresh ? 1 : loadedPage + 1;
        if (refresh) {
            view.setRefreshing(true);
        }
    }

    public void beginLoad(boolean refresh) {
        startLoad(refresh);
    }

    public void setRefreshing(boolean refresh) {
        startLoad(refresh);
    }

    /** Replaces the rows (null is empty) in the adapter's own list, and counts as page 1. */
    public void setData(List<T> data) {
        List<T> items = adapter.getItems();
        if (items == null) {
            items = new ArrayList<>();
        }
        // If the caller hands back the adapter's own list, clear would empty it before addAll
        // reads it, so the copy is skipped.
        if (data != items) {
            items.clear();
            if (data != null) {
                items.addAll(data);
            }
        }
        adapter.setItems(items);
        loadedPage = 1;
        loaded(data);
    }

    public void setItems(List<T> data) {
        setData(data);
    }

    /** Appends a page; the page number moves on only when rows came. */
    public void addData(List<T> data) {
        if (adapter.getItems() == null) {
            adapter.setItems(new ArrayList<T>());
        }
        if (data != null && !data.isEmpty()) {
            adapter.addItems(data);
            // An empty or null page leaves loadedPage as it is, so the next request asks for the
            // same page number again.
            loadedPage++;
        }
        loaded(data);
    }

    public void addItems(List<T> data) {
        addData(data);
    }

    public void appendData(List<T> data) {
        addData(data);
    }

    private void loaded(List<T> data) {
        // With pageSize 10, a page of 10 rows keeps paging, while a page of 7 rows or null stops
        // it.
        hasMore = data != null && data.size() >= pageSize;
        failed = false;
        setLoading(false);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        if (!loading) {
            view.setRefreshing(false);
            // A failed load leaves the retry text showing; any other result blanks the footer.
            view.showFooter(failed ? PageListView.FOOTER_FAILED : PageListView.FOOTER_IDLE);
        }
    }

    public void onLoadComplete() {
        setLoading(false);
    }

    /** The footer then offers the same page again on a tap. */
    public void showLoadMoreError() {
        failed = true;
        setLoading(false);
    }

    public void onError() {
        showLoadMoreError();
    }

    public void onLoadMoreFailed() {
        showLoadMoreError();
    }

    public void loadMoreFailed() {
        showLoadMoreError();
    }

    public void onLoadFailed() {
        showLoadMoreError();
    }

    /**
     * Callers check listener for null first. The footer shows its spinner until the screen reports
     * back.
     */
    void loadMore() {
        loading = true;
        failed = false;
        view.showFooter(PageListView.FOOTER_LOADING);
        listener.onLoadMore();
    }

    @Override
    public void onRefresh() {
        if (listener != null) {
            listener.onRefresh();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires once the last row is on screen, for example first 15 plus 6 visible reaching a
        // total of 21.
        if (firstVisibleItem + visibleItemCount >= totalItemCount && !loading && hasMore && !failed
                && listener != null) {
            loadMore();
        }
    }

    @Override
    public void onClick(View v) {
        // Only a failed footer reacts to a tap. The retry asks for the same page, because
        // loadedPage did not move on the failure.
        if (failed && !loading && listener != null) {
            loadMore();
        }
    }
}
