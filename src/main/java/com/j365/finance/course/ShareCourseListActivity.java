/*
 * Shows free courses in a CourseGridAdapter set to edit mode and loads them page by page through
 * PageListHelper. Refresh and load-more both go through loadCourses, which cancels any running
 * request and starts a new one with the stored user's id and token. ShareCourseListSubscriber
 * receives the pages and ShareCourseItemClickListener handles taps. The first page loads as soon
 * as the screen is created.
 */
package com.j365.finance.course;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.j365.finance.FApplication;
import com.j365.finance.R;
import com.j365.finance.base.BaseActivity;
import com.j365.module.bean.CourseList;
import com.j365.module.bean.Params;
import com.j365.module.bean.UserInfo;
import com.j365.module.network.ApiClient;
import com.callevex.ui.widget.RateLayout;
import com.callevex.ui.widget.listview.PageListHelper;
import com.callevex.ui.widget.listview.PageListView;
import com.callevex.ui.widget.listview.PageLoadListener;

import java.util.ArrayList;

import rx.Subscriber;

public class ShareCourseListActivity extends BaseActivity implements View.OnClickListener, PageLoadListener{
	public static final String TAG = ShareCourseListActivity.class.getSimpleName();
	@Bind(R.id.content)
	FrameLayout mContent;
	@Bind(R.id.navigation)
	ImageView mNavigation;
	@Bind(R.id.nav_btn)
	RateLayout mNavBtn;
	@Bind(R.id.title)
	TextView mTitle;
	@Bind(R.id.course_list)
	PageListView mCourseList;
	CourseGridAdapter adapter;
	private UserInfo.Data userInfo;
	private FApplication app;
	private Subscriber<CourseList> loadSubscription;
	
	/**
	 * The same list instance is handed to the adapter in onCreate.
	 */
	private ArrayList<CourseList.Data> courses;
	
	PageListHelper<CourseList.Data> pageHelper;
	
	final void loadCourses(boolean isRefresh) {
		// The page number is read after startLoad(isRefresh); unlike CourseSearchActivity, a
		// refresh here does not force page 1.
		pageHelper.startLoad(isRefresh);
		// A running load is cancelled, and each request gets a new subscriber with its own refresh
		// flag.
		if(loadSubscription != null) {
			loadSubscription.unsubscribe();
		}
		loadSubscription = new ShareCourseListSubscriber(this, isRefresh);
		Params.GetFreeCourseList request = new Params.GetFreeCourseList();
		request.userid = userInfo.userid;
		request.currentPage = pageHelper.getCurrentPage();
		request.pageSize = pageHelper.getPageSize();
		request.token = userInfo.token;
		ApiClient.getFreeCourseList(request, new FreeCourseListRequestFunc(this), loadSubscription);
	}
	
	@Override
	public void onRefresh() {
		loadCourses(true);
	}

	@Override
	public void onLoadMore() {
		loadCourses(false);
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
		setContentView(R.layout.share_course_list_h);
		ButterKnife.bind(this);

		courses = new ArrayList<>();
		adapter = new CourseGridAdapter(this, courses);
		adapter.setEditMode(true);
		// The adapter is created first because the helper takes it at construction.
		pageHelper = new PageListHelper<CourseList.Data>(mCourseList, adapter);
		app = (FApplication) getApplication();
		userInfo = app.getUserData();
		mTitle.setText(R.string.share_relay);
		mNavBtn.setOnClickListener(this);
		pageHelper.getListView().setOnItemClickListener(new ShareCourseItemClickListener(this));
		pageHelper.setPageLoadListener(this);
		// The first load runs last because loadCourses reads pageHelper and userInfo, both set
		// above.
		loadCourses(true);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels a running load so its subscriber does not deliver into the destroyed activity.
		if(loadSubscription != null) {
			loadSubscription.unsubscribe();
		}
	}
	
}
