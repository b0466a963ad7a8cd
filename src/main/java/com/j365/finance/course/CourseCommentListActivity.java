/*
 * Paged list of all comments on one course. start passes the course id. onCreate reads it, sets
 * the title and back button, builds a PageListController over the list view with a
 * CommentListAdapter, registers this activity for refresh and load-more, and loads page one. Both
 * paging callbacks go through loadComments. It builds the request from the user's credentials, the
 * course id and the controller's paging, then sends it through ApiClient with a new subscriber,
 * which onDestroy unsubscribes.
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
import com.j365.finance.base.BaseActivity;
import com.j365.module.bean.CommentList;
import com.j365.module.bean.Params;
import com.j365.module.network.ApiClient;
import com.callevex.ui.widget.RateLayout;
import com.callevex.ui.widget.listview.PageListView;

/**
 * 课程的评论列表
 */
public class CourseCommentListActivity extends BaseActivity implements View.OnClickListener,
        com.callevex.ui.widget.listview.PageLoadListener {
    public static final String TAG = CourseCommentListActivity.class.getSimpleName();

    @Bind(R.id.navigation) ImageView mNavigation;
    @Bind(R.id.title) TextView mTitle;
    @Bind(R.id.share_btn) RateLayout mShareBtn;
    @Bind(R.id.nav_btn) RateLayout mNavBtn;
    @Bind(R.id.content) FrameLayout mContent;
    @Bind(R.id.page_list_view) PageListView mPageListView;

    private String courseId;

    com.callevex.ui.widget.listview.PageListController<CommentList.Data> listHelper;

    public static void start(Context context, String courseId) {
        Intent it = new Intent(context, CourseCommentListActivity.class);
        it.putExtra("COURSE_ID", courseId);
        context.startActivity(it);
    }

    @Override
    public void onRefresh() {
        loadComments(true);
    }

    @Override
    public void onLoadMore() {
        loadComments(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_btn:
                onBackPressed();
                break;
        }
    }

    private FApplication app;

    private Subscriber<CommentList> subscription;

    /**
     * Refresh always requests currentPage 1 and load-more requests listHelper.getNextPage(). The
     * page size comes from the controller in both cases, and startLoad is called before the
     * request is built.
     */
    final void loadComments(boolean isRefresh) {
        listHelper.startLoad(isRefresh);

        Params.GetCommentList params = new Params.GetCommentList();
        // app is assigned in onCreate before the first load, and getUserData() must return
        // non-null user data.
        params.userid = app.getUserData().userid;
        params.token = app.getUserData().token;
        params.commentobjid = courseId;
        params.currentPage = isRefresh ? 1 : listHelper.getNextPage();
        params.pageSize = listHelper.getPageSize();


        // A still-running load is cancelled, and each request gets a new subscriber with its own
        // refresh flag.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = new CourseCommentListSubscriber(this, isRefresh);

        ApiClient.getCommentList(params, new CourseCommentListRequestFunc(this), subscription);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing keeps a late response from reaching the list after the activity is gone.
        super.onDestroy();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.course_comment_list);
        ButterKnife.bind(this);

        courseId = getIntent().getStringExtra("COURSE_ID");

        mNavBtn.setOnClickListener(this);
        mTitle.setText(R.string.all_comment);
        app = (FApplication) getApplication();
        // app, courseId and listHelper must all be set before loadComments runs below, since it
        // reads each of them.
        listHelper = new com.callevex.ui.widget.listview.PageListController<>(mPageListView, new CommentListAdapter(this, null));
        listHelper.setPageLoadListener(this);

        loadComments(true);
    }
}
