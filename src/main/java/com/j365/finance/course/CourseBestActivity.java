/*
 * Paged list of featured courses for one grade, shown in a PageListView through a
 * PageListController with a CourseGridAdapter. start passes the grade id, grade name and an
 * optional title. onCreate reads them, sets up the controller with this activity as its page-load
 * listener, and loads page one. Refresh and load-more both go through loadCourses. It tells the
 * controller a load has started, builds the request from the user's credentials and the
 * controller's paging, and hands it to ApiClient with a fresh subscriber.
 */
package com.j365.finance.course;

import android.content.Context;
import android.content.Intent;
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
import com.j365.module.bean.CourseList;
import com.j365.module.bean.Params;
import com.j365.module.network.ApiClient;
import com.callevex.ui.widget.RateLayout;
import com.callevex.ui.widget.listview.PageListView;

/**
 * 精品课程列表
 */
public class CourseBestActivity extends CourseListActivity implements View.OnClickListener,
        com.callevex.ui.widget.listview.PageLoadListener {
    public static final String TAG = CourseBestActivity.class.getSimpleName();

    @Bind(R.id.navigation)
    ImageView mNavigation;
    @Bind(R.id.nav_btn)
    RateLayout mNavBtn;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.course_list_content)
    FrameLayout mCourseListContent;
    @Bind(R.id.course_list)
    PageListView mCourseList;

    private String gradeId;
    private String gradeName;
    private String title;

    FApplication app;

    com.callevex.ui.widget.listview.PageListController<CourseList.Data> listHelper;

    public static void start(Context context, String gradeId, String gradeName, String title) {
        Intent it = new Intent(context, CourseBestActivity.class);
        it.putExtra("GRADE_ID", gradeId);
        it.putExtra("GRADE_NAME", gradeName);
        it.putExtra("TITLE", title);
        context.startActivity(it);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_btn:
                onBackPressed();
                break;

        }
    }

    /**
     * Holds the subscriber of the latest request; it is replaced on every load and unsubscribed on
     * destroy.
     */
    private Subscriber<CourseList> subscription;
    @Override
    public void onLoadMore() {
        loadCourses(false);
    }

    @Override
    public void onRefresh() {
        loadCourses(true);
    }

    /**
     * isRefresh true always requests currentPage 1, while false requests listHelper.getNextPage().
     * The page size comes from the controller in both cases. startLoad is told which kind of load
     * this is before the request is built.
     */
    void loadCourses(boolean isRefresh) {
        listHelper.startLoad(isRefresh);

        Params.GetGradeCourseList params = new Params.GetGradeCourseList();
        // app.getUserData() must return non-null data here, as userid and token are read from it.
        params.userid = app.getUserData().userid;
        params.token = app.getUserData().token;
        params.coursegradeid = gradeId;
        params.coursegradename = gradeName;
        params.pageSize = listHelper.getPageSize();
        params.currentPage = isRefresh ? 1 : listHelper.getNextPage();

        // A still-running load is cancelled, and each request gets a new subscriber with its own
        // refresh flag.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = new CourseBestSubscriber(this, isRefresh);

        ApiClient.getGradeCourseList(params, new CourseBestGradeRequestFunc(this), subscription);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops a pending response from being delivered to this destroyed activity.
        super.onDestroy();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.good_course_list);
        ButterKnife.bind(this);

        gradeId = getIntent().getStringExtra("GRADE_ID");
        gradeName = getIntent().getStringExtra("GRADE_NAME");
        title = getIntent().getStringExtra("TITLE");

        listHelper = new com.callevex.ui.widget.listview.PageListController<>(mCourseList, new CourseGridAdapter(this, null));
        listHelper.setPageLoadListener(this);

        app = (FApplication) getApplication();
        mNavBtn.setOnClickListener(this);

        // Only a null TITLE extra falls back to the best_course string; an empty title is shown as
        // is.
        if (title != null) {
            mTitle.setText(title);
        } else {
            mTitle.setText(R.string.best_course);
        }

        listHelper.getListView().setOnItemClickListener(new CourseBestItemClickListener(this));
        loadCourses(true);
    }
}
