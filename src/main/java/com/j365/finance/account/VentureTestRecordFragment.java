/*
 * Shows the stored user's test records as a paged list. onActivityCreated wraps the list and an
 * adapter in a PageHelper, registers this fragment for refresh and load-more callbacks, and loads
 * the first page. Each load builds a request from the stored user, the page number and the
 * helper's page size. The subscription is kept so that destroying the view can cancel it.
 */
package com.j365.finance.account;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.j365.finance.FApplication;
import com.j365.finance.R;
import com.j365.module.bean.OnlineTestRecord;
import com.j365.module.bean.Params;
import com.j365.module.network.ApiClient;
import com.callevex.ui.widget.listview.OnPageLoadListener;
import com.callevex.ui.widget.listview.PageHelper;
import com.callevex.ui.widget.listview.PageListView;

import rx.Subscription;

public class VentureTestRecordFragment extends Fragment implements OnPageLoadListener {

    public static final String TAG = VentureTestRecordFragment.class.getSimpleName();

    @Bind(R.id.list_view)
    PageListView mListView;
    @Bind(R.id.content)
    LinearLayout mContent;
    private FApplication app;
    PageHelper<OnlineTestRecord.Data> pageHelper;
    /**
     * Holds only the latest request; each load overwrites it, so unsubscribing cancels just that
     * one.
     */
    Subscription recordSubscription;

    /**
     * With clear true the helper is reset and page 1 is requested, so every refresh sends
     * currentPage 1. With clear false the helper's next page is requested. The subscriber receives
     * the same flag.
     */
    private void loadRecords(boolean clear) {
        pageHelper.beginLoad(clear);

        Params.GetOnlineTestRecord params = new Params.GetOnlineTestRecord();
        // userid and token come from the stored user, so a user must be loaded before this list is
        // shown.
        params.userid = app.getUserData().userid;
        params.token = app.getUserData().token;
        params.titleid = 2;
        params.currentPage = clear ? 1 : pageHelper.getNextPage();
        params.pageSize = pageHelper.getPageSize();
        recordSubscription = ApiClient.request(params, new VentureTestRecordFunc(VentureTestRecordFragment.this),
                new VentureTestRecordSubscriber(VentureTestRecordFragment.this, clear));
    }

    @Override
    public void onRefresh() {
        loadRecords(true);
    }

    @Override
    public void onLoadMore() {
        loadRecords(false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter starts with null data, and app must be set before loadRecords below reads
        // it.
        OnlineTestRecordAdapter adapter = new OnlineTestRecordAdapter(getActivity(), null);
        pageHelper = new PageHelper<OnlineTestRecord.Data>(mListView, adapter);
        app = (FApplication) getActivity().getApplication();
        pageHelper.setOnPageLoadListener(this);

        loadRecords(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.test_record_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // recordSubscription is still null if no load has been started.
        if (recordSubscription != null) {
            recordSubscription.unsubscribe();
        }
    }

}
