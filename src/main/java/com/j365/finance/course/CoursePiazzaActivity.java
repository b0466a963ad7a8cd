/*
 * Runs the course square screen: a title bar with back and search buttons above a tab strip and a
 * view pager. onCreate binds the views, routes both clicks to this activity, reads the user data
 * from the application and starts loadCategories, which shows the loading state in mContent and
 * requests all categories through ApiClient with CourseCategoryFunc and a
 * CourseCategorySubscriber. onDestroy unsubscribes the stored category subscriber.
 */
package com.j365.finance.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;
import com.j365.finance.FApplication;
import com.j365.finance.R;
import com.j365.finance.base.BaseActivity;
import com.j365.module.bean.CourseCategory;
import com.j365.module.bean.Params;
import com.j365.module.bean.UserInfo;
import com.j365.module.network.ApiClient;
import com.callevex.ui.widget.RateLayout;
import com.callevex.ui.widget.StateViews;

public class CoursePiazzaActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = CoursePiazzaActivity.class.getSimpleName();

    @Bind(R.id.navigation) ImageView mNavigation;
    @Bind(R.id.search) FrameLayout mSearch;
    @Bind(R.id.nav_btn) RateLayout mNavBtn;
    @Bind(R.id.course_pager) ViewPager mCoursePager;
    @Bind(R.id.pager_tab_strip) PagerSlidingTabStrip mPagerSlidingTabStrip;
    @Bind(R.id.title) TextView mTitle;
    @Bind(R.id.content) LinearLayout mContent;

    private FApplication app;
    private rx.Subscriber<CourseCategory> categorySubscription;
    UserInfo.Data userInfo;

    View.OnClickListener clickListener = new CoursePiazzaRetryClickListener(this);

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search:
                openSearch();
                break;
            case R.id.nav_btn:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_piazza);
        ButterKnife.bind(this);
        mTitle.setText(R.string.course_piazza);
        mNavBtn.setOnClickListener(this);
        mSearch.setOnClickListener(this);
        app = (FApplication) getApplication();
        userInfo = app.getUserData();
        // 设置view pager 的缓存
        mCoursePager.setOffscreenPageLimit(1);
        // Runs last because it needs userInfo and the bound mContent.
        loadCategories();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (categorySubscription != null) {
            categorySubscription.unsubscribe();
        }
    }

    private void openSearch() {
        Intent intent = new Intent(this, CourseSearchActivity.class);
        startActivity(intent);
    }

    final void loadCategories() {
        StateViews.showLoading(mContent);
        // The subscriber is reused unless it is null or isUnsubscribed() returns true.
        if (categorySubscription == null || categorySubscription.isUnsubscribed()) {
            categorySubscription = new CourseCategorySubscriber(this);
        }
        Params.GetAllCourseCategory category = new Params.GetAllCourseCategory();
        category.token = userInfo.token;
        // loadCategories always asks for page 1 with a page size of 100; no later page is
        // requested in this class.
        category.currentPage = 1;
        category.pageSize = 100;
        category.userid = userInfo.userid;
        ApiClient.request(category,new CourseCategoryFunc(this),//
                              categorySubscription);
    }

}
