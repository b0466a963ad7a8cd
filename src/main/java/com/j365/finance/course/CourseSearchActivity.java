/*
 * Searches courses by name with a SearchView that offers recent-search suggestions, and shows
 * paged results in a PageListView. Query, suggestion, close and item-click handling live in
 * separate listener classes built with this activity. search() is the shared entry point: it
 * cancels any running request, builds a paged request with the stored user's id and token, and
 * hands the results to CourseSearchSubscriber. onLoadMore repeats search with the keyword field.
 */
package com.j365.finance.course;

import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.j365.finance.FApplication;
import com.j365.finance.R;
import com.j365.finance.base.BaseActivity;
import com.j365.module.bean.CourseList;
import com.j365.module.bean.Params;
import com.j365.module.bean.UserInfo;
import com.j365.module.location.SearchDbHelper;
import com.j365.module.network.ApiClient;
import com.callevex.ui.widget.RateLayout;
import com.callevex.ui.widget.listview.PageListHelper;
import com.callevex.ui.widget.listview.PageListView;
import com.callevex.ui.widget.listview.PageLoadListener;

import rx.Subscriber;

public class CourseSearchActivity extends BaseActivity implements View.OnClickListener, PageLoadListener {
	public static final String TAG = CourseSearchActivity.class.getSimpleName();
	@Bind(R.id.search)
	SearchView mSearch;
	@Bind(R.id.nav_btn)
	RateLayout mNavBtn;
	@Bind(R.id.search_content)
	FrameLayout mSearchContent;
	@Bind(R.id.page_list_view)
	PageListView mPageListView;
	
	SearchDbHelper searchHistory;
	SearchHistoryCursorAdapter suggestionsAdapter;
	PageListHelper<CourseList.Data> pageHelper;
	String noDataText;
	FApplication app;
	private UserInfo.Data userInfo;
	private Subscriber<CourseList> searchSubscription;
	String keyword;
	
	final void search(String coursename, boolean isRefresh) {
		// Empty or null names are ignored, so no request is made and pageHelper is not told to
		// start loading.
		if(!TextUtils.isEmpty(coursename)) {
			if(searchSubscription != null) {
				searchSubscription.unsubscribe();
			}
			pageHelper.startLoad(isRefresh);
			Params.SearchCourse request = new Params.SearchCourse();
			// A refresh always asks for page 1, while a load-more asks for pageHelper's current
			// page.
			request.currentPage = isRefresh ? 1 : pageHelper.getCurrentPage();
			request.pageSize = pageHelper.getPageSize();
			// userInfo comes from the application in onCreate and must be non-null here.
			request.userid = userInfo.userid;
			request.token = userInfo.token;
			request.coursename = coursename;
			// Any earlier subscriber was just unsubscribed above, so this always makes a fresh one
			// carrying this call's isRefresh.
			if(searchSubscription == null || searchSubscription.isUnsubscribed()) {
				searchSubscription = new CourseSearchSubscriber(this, isRefresh);
			}
			ApiClient.searchCourse(request, new CourseSearchFunc(this), searchSubscription);
		}
	}
	
	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
		search(keyword, false);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.nav_btn:
			onBackPressed();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.course_search);
		ButterKnife.bind(this);
		
		
		app = (FApplication) getApplication();
		userInfo = app.getUserData();
		noDataText = getResources().getString(R.string.search_no_data);
		
		searchHistory = new SearchDbHelper(this);

		mNavBtn.setOnClickListener(this);
		// Opens the search field expanded instead of as an icon.
		mSearch.setIconified(false);
		mSearch.setOnCloseListener(new CourseSearchCloseListener(this));
		suggestionsAdapter = new SearchHistoryCursorAdapter(this, this, searchHistory.getRecentSearches());
		mSearch.setSuggestionsAdapter(suggestionsAdapter);
		SearchView.SearchAutoComplete autoComplete = (SearchView.SearchAutoComplete) mSearch.findViewById(R.id.search_src_text);
		// A threshold of 1 makes history suggestions appear after a single typed character.
		autoComplete.setThreshold(1);
		
		mSearch.setOnQueryTextListener(new CourseSearchQueryListener(this));
		mSearch.setOnSuggestionListener(new CourseSearchSuggestionListener(this));
		mPageListView.setEnabled(false);
		
		pageHelper = new PageListHelper<CourseList.Data>(mPageListView, new CourseGridAdapter(this, null));
		pageHelper.setPageLoadListener(this);
		
		pageHelper.getListView().setOnItemClickListener(new CourseSearchItemClickListener(this));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels an in-flight search so its subscriber does not deliver into the destroyed
		// activity.
		if(searchSubscription != null) {
			searchSubscription.unsubscribe();
		}
	}

	
}
