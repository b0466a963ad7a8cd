/*
 * Shows the signed-in user's online test records as a paged list. onCreateView inflates the layout
 * and binds the views. onActivityCreated then wraps the list in a PageLoader, registers this
 * fragment for the loader's refresh and load-more callbacks, and loads the first page. Every load
 * goes through loadData, and onDestroyView cancels the latest request.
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
import com.callevex.ui.widget.listview.PageListView;
import com.callevex.ui.widget.listview.PageLoader;

import rx.Subscription;

public class FQTestRecordFragment extends Fragment implements OnPageLoadListener {
	public static final String TAG = FQTestRecordFragment.class.getSimpleName();
	
	@Bind(R.id.list_view) PageListView mListView;
	@Bind(R.id.content) LinearLayout mContent;
	PageLoader<OnlineTestRecord.Data> pageLoader;
	Subscription recordSubscription;

	private FApplication app;

	/**
	 * Builds the request from the user's id and token and the page wanted. It passes the
	 * subscriber the reset flag, so the subscriber knows whether the results start a new list or
	 * extend the current one.
	 */
	private void loadData(boolean isReset) {
		pageLoader.startLoad(isReset);

		Params.GetOnlineTestRecord data = new Params.GetOnlineTestRecord();
		data.userid = app.getUserData().userid;
		data.token = app.getUserData().token;
		data.titleid = 1;
		// 如果不是初始化分页加载，则取下一页开始的坐标
		data.currentPage = isReset ? 1 : pageLoader.getNextPage();
		data.pageSize = pageLoader.getPageSize();

		recordSubscription = ApiClient.getOnlineTestRecord(data, new OnlineTestRecordFunc(this), new OnlineTestRecordSubscriber(this, isReset));
	}
	
	@Override
	public void onRefresh() {
		loadData(true);
	}

	@Override
	public void onLoadMore() {
		loadData(false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The adapter starts with no data, and mListView must already have been bound by
		// onCreateView.
		pageLoader = new PageLoader<OnlineTestRecord.Data>(mListView, new OnlineTestRecordAdapter(getActivity(), null));
		// Must be set before the loadData call below, which reads the user data from it.
		app = (FApplication) getActivity().getApplication();
		pageLoader.setOnPageLoadListener(this);
		loadData(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.test_record_list, container, false);
		ButterKnife.bind(this, v);
		return v;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
		if (recordSubscription != null) {
			recordSubscription.unsubscribe();
		}
	}
}
