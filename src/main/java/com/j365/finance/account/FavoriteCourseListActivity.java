/*
 * Lists the user's favorite courses page by page. onCreate sets the layout, binds the views, wires
 * the back button and item clicks, and builds a PageLoader over the course list with this activity
 * as its page listener. Refresh and load-more both call loadData, with and without a reset.
 */
package com.j365.finance.account;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import rx.Subscriber;

import com.j365.finance.FApplication;
import com.j365.finance.R;
import com.j365.finance.base.BaseActivity;
import com.j365.module.bean.FavoriteCourse;
import com.j365.module.bean.Params;
import com.j365.module.network.ApiClient;
import com.callevex.ui.widget.RateLayout;
import com.callevex.ui.widget.listview.OnPageLoadListener;
import com.callevex.ui.widget.listview.PageListView;
import com.callevex.ui.widget.listview.PageLoader;

public class FavoriteCourseListActivity extends BaseActivity implements View.OnClickListener, OnPageLoadListener {
	public static final String TAG = FavoriteCourseListActivity.class.getSimpleName();
	private Subscriber<FavoriteCourse> subscription;
	FApplication app;
	@Bind(R.id.nav_btn) RateLayout mNavBtn;
	@Bind(R.id.navigation) ImageView mNavigation;
	@Bind(R.id.title) TextView mTitle;
	@Bind(R.id.course_list) PageListView mCourseList;
	@Bind(R.id.content) FrameLayout mContent;
	PageLoader<FavoriteCourse.Data> pageLoader;

	/**
	 * A reset asks for page 1, otherwise for the loader's next page; the page size always comes
	 * from the loader.
	 */
	final void loadData(boolean isReset) {
		pageLoader.startLoad(isReset);
		Params.GetFavoriteList params = new Params.GetFavoriteList();
		params.userid = app.getUserData().userid;
		params.token = app.getUserData().token;
		params.currentPage = isReset ? 1 : pageLoader.getNextPage();
		params.pageSize = pageLoader.getPageSize();

		// Drops the previous subscriber first, so only the latest page request can deliver results
		// to the list.
		if (subscription != null) {
			subscription.unsubscribe();
		}
		// A new subscriber is made for every call, because a subscriber that has been unsubscribed
		// in RxJava receives no further events.
		subscription = new FavoriteCourseSubscriber(this, isReset);
		ApiClient.getFavoriteList(params, new FavoriteListFunc(this), subscription);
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
	public void onClick(View v) {
		switch (v.getId()) {
            case R.id.nav_btn:
				onBackPressed();
                break;
            default:
                break;
        }
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_course_list_h);
		ButterKnife.bind(this);
		// Set before the loadData call at the end, which reads the user's id and token from it.
		app = (FApplication) getApplication();

		mTitle.setText(R.string.my_collect);
		mNavBtn.setOnClickListener(this);

		pageLoader = new PageLoader<FavoriteCourse.Data>(mCourseList, new FineCourseAdapter(this, null));
		pageLoader.setOnPageLoadListener(this);
		pageLoader.getListView().setOnItemClickListener(new FavoriteCourseClickListener(this));

		loadData(true);
	}
}
