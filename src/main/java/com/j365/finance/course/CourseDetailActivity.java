/*
 * Shows the detail page of one course, identified by the COURSE_ID extra, with a comment list
 * framed by a course header view and an add-comment footer. onCreate reads the ids from the
 * intent, binds the views, builds the list and, when a course id is present, sends four requests:
 * detail, comments, browse count and scan. Each goes through ApiClient.request with a request
 * function and a subscriber that both receive this activity. The detail, comment and
 * related-course subscribers are kept in fields, reused by later loads and unsubscribed in
 * onDestroy, and a 1100 activity result reloads the comments.
 */
package com.j365.finance.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.j365.finance.FApplication;
import com.j365.finance.R;
import com.j365.finance.base.BaseActivity;
import com.j365.finance.home.WantBuyActivity;
import com.j365.module.bean.CommentList;
import com.j365.module.bean.CourseDetail;
import com.j365.module.bean.CourseList;
import com.j365.module.bean.Params;
import com.j365.module.bean.UserInfo;
import com.j365.module.network.ApiClient;
import com.callevex.ui.widget.RateLayout;
import com.callevex.ui.widget.StateViews;

import java.util.ArrayList;

public class CourseDetailActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = CourseDetailActivity.class.getSimpleName();

    @Bind(R.id.navigation) ImageView mNavigation;
    @Bind(R.id.title) TextView mTitle;
    @Bind(R.id.nav_btn) RateLayout mNavBtn;
    @Bind(R.id.comment_list) ListView mCommentList;
    @Bind(R.id.content) FrameLayout mContent;
    @Bind(R.id.share_btn) RateLayout mShareBtn;

    /**
     * The subscriber fields are kept so the load methods can reuse them and onDestroy can call
     * unsubscribe() on each one that was created.
     */
    private rx.Subscriber<CourseDetail> courseDetailSubscription;
    private String courseId; // 课程ID
    private String courseName; // 课程名称
    private FApplication app;
    /**
     * Looked up by the R.id.course_detail id in onCreate; it may be null, which share() checks
     * before delegating.
     */
    CourseDetailFragment fragment;
    CommentListAdapter commentAdapter;
    /**
     * Starts empty and is passed to the CommentListAdapter in onCreate.
     */
    ArrayList<CommentList.Data> comments;
    private rx.Subscriber<CommentList> commentsSubscription;
    private rx.Subscriber<CourseList> relatedCoursesSubscription;
    String storeId; // 商铺ID
    /**
     * Read from the application in onCreate; every request here takes its userid and token, so it
     * must be non-null before any load runs.
     */
    private UserInfo.Data userInfo;

    /**
     * Picks the action by view id; in onCreate this listener is set on nav_btn, share_btn and the
     * footer's add_comment view, and an id with no case is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_btn:
                onBackPressed();
                break;
            case R.id.want_buy:
                openWantBuy();
                break;
            case R.id.more_comment:
                openCommentList();
                break;
            case R.id.add_comment:
                openAddComment();
                break;
            case R.id.share_btn:
                share();
                break;

        }

    }

    /**
     * Only request code 1100 is handled. The list reloads only when data is present and its
     * COMMENT_RESULT extra is true; a missing extra reads as false, so nothing reloads.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1100:
                // 添加评论成功，需要刷新列表
                if (data != null) {
                    boolean hasCommented = data.getBooleanExtra("COMMENT_RESULT", false);
                    if (hasCommented) {
                        loadComments();
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_detail);
        // Binding has to follow setContentView, as the bound fields are found in that content
        // view, and every field access below depends on it.
        butterknife.ButterKnife.bind(this);
        app = (FApplication) getApplication();
        courseId = getIntent().getStringExtra("COURSE_ID");
        courseName = getIntent().getStringExtra("COURSE_NAME");
        storeId = getIntent().getStringExtra("STORE_ID");
        userInfo = app.getUserData();
        mNavigation.setBackgroundResource(R.drawable.back_d);
        mTitle.setText(R.string.course_detail);

        mShareBtn.setVisibility(View.VISIBLE);
        mNavBtn.setOnClickListener(this);
        mShareBtn.setOnClickListener(this);

        // Both views are inflated with the list as parent but not attached, so they get list
        // layout params and are attached only by addHeaderView and addFooterView.
        View headView = LayoutInflater.from(this).inflate(R.layout.course_head, mCommentList, false);
        View footView = LayoutInflater.from(this).inflate(R.layout.add_comment_foot, mCommentList, false);
        footView.findViewById(R.id.add_comment).setOnClickListener(this);
        fragment = (CourseDetailFragment) getSupportFragmentManager().findFragmentById(R.id.course_detail);

        // Header and footer are added before setAdapter; on older platform versions ListView
        // refuses a header added after an adapter is set.
        mCommentList.addHeaderView(headView);
        mCommentList.addFooterView(footView);

        comments = new ArrayList<>();
        commentAdapter = new CommentListAdapter(this, comments);
        mCommentList.setAdapter(commentAdapter);

        // Without a course id only the error state is shown, and neither the detail, the
        // comments, the browse count nor the scan is requested.
        if (courseId == null) {
            StateViews.showError(mContent, null);
        } else {
            loadCourseDetail();
            loadComments();
            recordBrowse(); // 统计浏览次数
            saveCourseScan();
        }

    }

    /**
     * Only the stored subscribers that exist are cancelled; relatedCoursesSubscription stays null
     * unless loadRelatedCourses ran. The browse and scan requests get fresh subscribers that are
     * not kept, so they are not cancelled here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (courseDetailSubscription != null) {
            courseDetailSubscription.unsubscribe();
        }

        if (relatedCoursesSubscription != null) {
            relatedCoursesSubscription.unsubscribe();
        }

        if (commentsSubscription != null) {
            commentsSubscription.unsubscribe();
        }
    }

    private void openAddComment() {
        AddCourseCommentActivity.start(CourseDetailActivity.this, courseId);
    }

    private void openCommentList() {
        CourseCommentListActivity.start(this, courseId);
    }

    private void openWantBuy() {
        Intent intent = new Intent(CourseDetailActivity.this, WantBuyActivity.class);
        startActivity(intent);
    }

    /**
     * 启动此Activity
     */
    public static void start(Context context, String courseId, String courseName, String sId) {
        // The extra keys match those onCreate reads; sId is stored under STORE_ID.
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra("COURSE_NAME", courseName);
        intent.putExtra("COURSE_ID", courseId);
        intent.putExtra("STORE_ID", sId);
        context.startActivity(intent);
    }

    /**
     * 加载课程详情
     */
    final void loadCourseDetail() {
        StateViews.showLoading(mContent);
        Params.GetCourseDetail courseDetail = new Params.GetCourseDetail();
        courseDetail.courseid = courseId;
        courseDetail.userid = userInfo.userid;
        courseDetail.token = userInfo.token;

        // Reuses the stored subscriber unless none exists yet or isUnsubscribed() reports true, in
        // which case a new CourseDetailSubscriber takes its place and is the one onDestroy will
        // cancel.
        if (courseDetailSubscription == null || courseDetailSubscription.isUnsubscribed()){
            courseDetailSubscription = new CourseDetailSubscriber(this);
        }

        ApiClient.request(courseDetail,
                              new CourseDetailRequestFunc(this),//
                              courseDetailSubscription);
    }

    /**
     * 增加案例的浏览次数
     */
    private void recordBrowse() {
        Params.AddBrowseTimes browseTimes = new Params.AddBrowseTimes();
        browseTimes.courseid = courseId;
        browseTimes.token = userInfo.token;
        browseTimes.userid = userInfo.userid;
        // Each call makes a new CourseDetailBrowseTimesSubscriber, so repeated calls never share
        // one.
        ApiClient.request(browseTimes,
                              new CourseDetailAddBrowseTimesRequestFunc(this),
                              new CourseDetailBrowseTimesSubscriber(this));
    }

    /**
     * 保存课程的浏览览量
     */
    private void saveCourseScan() {
        Params.SaveCourseScan courseScan = new Params.SaveCourseScan();
        courseScan.token = userInfo.token;
        courseScan.userid = userInfo.userid;
        courseScan.courseid = courseId;
        ApiClient.request(courseScan,
                              new CourseDetailSaveScanRequestFunc(this),
                              new CourseDetailSaveScanSubscriber(this));
    }

    /**
     * 显示相关课程
     *
     * @param courseDetail 课程详情
     */
    final void loadRelatedCourses(CourseDetail courseDetail) {
        // Asks for page 1 with a page size of 4 in the category of the given detail; courseDetail,
        // its data and data.appCourse must all be non-null or this throws.
        Params.GetCourseListByCategory listByCategory = new Params.GetCourseListByCategory();
        listByCategory.currentPage = 1;
        listByCategory.token = userInfo.token;
        listByCategory.pageSize = 4;
        listByCategory.userid = userInfo.userid;
        listByCategory.coursegradeid = courseDetail.data.appCourse.coursecategoryid;

        // Same reuse rule as the detail subscriber: a new one only when none exists or the stored
        // one is unsubscribed.
        if (relatedCoursesSubscription == null || relatedCoursesSubscription.isUnsubscribed()) {
            relatedCoursesSubscription = new CourseDetailRelatedCoursesSubscriber(this);
        }

        ApiClient.request(listByCategory,//
                              new CourseDetailCategoryRequestFunc(this), relatedCoursesSubscription);
    }

    /**
     * 加载评论列表
     */
    private void loadComments() {
        Params.GetCommentList commentList = new Params.GetCommentList();
        commentList.userid = userInfo.userid;
        commentList.token = userInfo.token;
        // Comments are selected by setting commentobjid to the course id; no page number or size
        // is set on this request.
        commentList.commentobjid = courseId;
        if (commentsSubscription == null || commentsSubscription.isUnsubscribed()) {
            commentsSubscription = new CourseDetailCommentsSubscriber(this);
        }

        ApiClient.request(commentList,//
                              new CourseDetailCommentRequestFunc(this), //
                              commentsSubscription);
    }

    private void share() {
        // Does nothing when no fragment was found under R.id.course_detail.
        if (fragment != null) {
            fragment.shareCourse();
        }
    }
}
