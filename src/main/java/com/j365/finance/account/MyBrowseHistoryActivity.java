/*
 * Shows a paged list of the user's course browse history, loaded from the server one page at a
 * time. onCreate binds the views, builds a PageListHelper around the list view, registers the
 * activity as its page-load listener and then starts the first load through init. Refresh and
 * load-more callbacks both go through loadCourses, which builds the query from the user's token
 * and id and from the helper's paging state. Subscribers that are still live are cancelled when
 * the activity is destroyed.
 */
package com.j365.finance.account;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.j365.finance.FApplication;
import com.j365.finance.R;
import com.j365.finance.base.BaseActivity;
import com.j365.finance.course.CourseGridAdapter;
import com.j365.module.bean.CourseList;
import com.j365.module.bean.Params;
import com.j365.module.network.ApiClient;
import com.callevex.ui.widget.RateLayout;
import com.callevex.ui.widget.listview.PageListHelper;
import com.callevex.ui.widget.listview.PageListView;
import com.callevex.ui.widget.listview.PageLoadListener;

import java.util.ArrayList;

public class MyBrowseHistoryActivity extends BaseActivity implements View.OnClickListener, PageLoadListener {
    public static final String TAG = MyBrowseHistoryActivity.class.getSimpleName();
    @Bind(R.id.navigation)
    ImageView mNavigation;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.content)
    LinearLayout mContent;
    @Bind(R.id.share_btn)
    RateLayout mShareBtn;
    @Bind(R.id.nav_btn)
    RateLayout mNavBtn;
    @Bind(R.id.page_list_view)
    PageListView mPageListView;
    /**
     * Holds the paging state that loadCourses reads: the next page number and the page size.
     */
    PageListHelper<CourseList.Data> pager;


    private CourseGridAdapter courseAdapter;

    /**
     * Subscriber for the request in flight; loadCourses replaces it on every call and onDestroy
     * unsubscribes it.
     */
    private rx.Subscriber<CourseList> courseSubscription;
    private rx.Subscriber<ArrayList<CourseList.Data>> listSubscription;

    private ArrayList<CourseList.Data> courses;

    FApplication app;

    /**
     * A refresh always asks for page 1; load-more asks for the helper's next page. The page size
     * comes from the helper. A subscriber that is still live is unsubscribed, and each request
     * gets a new one with its own refresh flag.
     */
    final void loadCourses(boolean refresh) {
        pager.setRefreshing(refresh);
        Params.QueryCourseScan params = new Params.QueryCourseScan();
        // Reads app, so onCreate must assign app before init calls this method.
        params.token = app.getUserData().token;
        params.userid = app.getUserData().userid;
        params.currentPage = refresh ? 1: pager.getNextPage();
        params.pageSize = pager.getPageSize();
        // Cancelling the old subscriber first keeps an earlier, slower response from being
        // delivered after a newer request, for example a load-more result arriving after a refresh
        // has started.
        if (courseSubscription != null) {
            courseSubscription.unsubscribe();
        }
        courseSubscription = new BrowseHistorySubscriber(this, refresh);

        ApiClient.queryCourseScan(params,
                new BrowseHistoryCourseScanFunc(this),
                courseSubscription);
    }

    /**
     * Called by the helper through the listener set in onCreate; both callbacks share loadCourses
     * and differ only in the refresh flag.
     */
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
        setContentView(R.layout.browse_history);
        ButterKnife.bind(this);
        mTitle.setText(R.string.history_browse);
        mNavBtn.setOnClickListener(this);
        // The helper needs the bound list view, so this must come after ButterKnife.bind, and it
        // must exist before init because loadCourses reads its page state.
        pager = new PageListHelper<>(mPageListView, new CourseGridAdapter(this, null));
        pager.setPageLoadListener(this);
        app = (FApplication) getApplication();

        init();

    }

    private void init() {
        courses = new ArrayList<>();
        courseAdapter = new CourseGridAdapter(this, courses);
        pager.getListView().setOnItemClickListener(new BrowseHistoryItemClickListener(this));

        loadCourses(true);



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unsubscribing stops results from reaching subscribers that hold this activity after it
        // is destroyed.
        if (listSubscription != null) {
            listSubscription.unsubscribe();
        }

        if (courseSubscription != null) {
            courseSubscription.unsubscribe();
        }
    }


}
