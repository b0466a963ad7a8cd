/*
 * Drives the home screen, which has three remote-loaded sections: a promotion banner, a featured
 * course grid for a fixed grade id, and a recommended course grid. The recommended grid depends on
 * the user's online test record. onCreateView binds the views and wraps the data lists in
 * adapters. onActivityCreated then stores the application and the label strings and requests only
 * the sections whose lists are still empty. A recommendation first fetches one test record.
 * updateTestRecord then either shows the guide or asks for grade courses keyed by label plus
 * grade. Each request reuses its subscriber while that subscriber is still subscribed.
 * onDestroyView unsubscribes them all before the views are unbound.
 */
package com.j365.finance.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.j365.finance.FApplication;
import com.j365.finance.R;
import com.j365.finance.course.CourseBestActivity;
import com.j365.finance.course.CoursePiazzaActivity;
import com.j365.finance.course.ShareCourseListActivity;
import com.j365.finance.event.UpdateHelper;
import com.j365.module.bean.CourseList;
import com.j365.module.bean.MLogo;
import com.j365.module.bean.OnlineTestRecord;
import com.j365.module.bean.Params;
import com.j365.module.network.ApiClient;
import com.callevex.ui.widget.CircleViewPager;
import com.callevex.ui.widget.GridLinearLayout;
import com.callevex.ui.widget.PagerIndicator;
import com.callevex.ui.widget.StateViews;
import com.callevex.ui.widget.ToastUtils;

import java.util.ArrayList;

import rx.Subscriber;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    public static final String TAG = HomeFragment.class.getSimpleName();
    @Bind(R.id.scroll_view)
    ScrollView mScrollView;
    @Bind(R.id.finance_test)
    LinearLayout mFinanceTest;
    @Bind(R.id.course_piazza)
    LinearLayout mCoursePiazza;
    @Bind(R.id.share_relay)
    LinearLayout mShareRelay;
    @Bind(R.id.want_buy)
    LinearLayout mWantBuy;
    @Bind(R.id.fine_group)
    GridLinearLayout mFineGroup;
    @Bind(R.id.more_course)
    TextView mMoreCourse;
    FApplication app;
    @Bind(R.id.pager_indicator)
    PagerIndicator mPagerIndicator;
    @Bind(R.id.promotion)
    CircleViewPager mPromotionPager;
    @Bind(R.id.grade_course_content)
    FrameLayout mGradeCourseContent;
    @Bind(R.id.recommend_more_course)
    TextView mRecommendMoreCourse;
    @Bind(R.id.recommend_course_group)
    GridLinearLayout mRecommendCourseGroup;
    @Bind(R.id.recommend_course_content)
    FrameLayout mRecommendCourseContent;
    @Bind(R.id.recommend_guide)
    LinearLayout mRecommendGuide;
    @Bind(R.id.go_test)
    Button mGoTest;
    @Bind(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    /**
     * These lists outlive view recreation because initData creates them only once per fragment
     * instance.
     */
    ArrayList<CourseList.Data> fineGroupData;//精选微课程
    ArrayList<CourseList.Data> recommendCourseData;//为您推荐
    ArrayList<MLogo.Data> promotionData;//轮转图数据
    CourseListAdapter fineGroupAdapter;
    CourseListAdapter recommendCourseAdapter;
    private PromotionPagerAdapter promotionAdapter;
    /**
     * A fixed course grade id used for the featured grid and nowhere else.
     */
    private String gradeId = "Oh8U2Mxx";
    private Subscriber<CourseList> gradeCourseSubscription;
    private Subscriber<CourseList> recommendCourseSubscription;
    private Subscriber<MLogo> logoSubscription;
    /**
     * Guards initData so a second onCreateView keeps the lists that are already loaded.
     */
    private boolean dataInitialized;
    /**
     * Set by loadGradeCourses and read by both more-course actions; null until the first grade
     * request.
     */
    private String gradeName;
    /**
     * Read from resources in onActivityCreated; they prefix the grade key in updateTestRecord.
     */
    private String fqLabel, vqLabel;
    Subscriber<OnlineTestRecord> onlineTestSubscription;//获取在线测试记录

    /**
     * With no record, the guide is shown instead of courses. Otherwise the key is the label for
     * the title id plus the grade. For example, titleId 1 with grade 3 gives fqLabel followed by
     * 3; any other titleId uses vqLabel.
     */
    void updateTestRecord(int titleId, OnlineTestRecord.Data data) {
        if (data == null) {
            showRecommendCourses(false);
        } else {
            String key = titleId == 1 ? (fqLabel + data.grade) : (vqLabel + data.grade);
            loadGradeCourses(key);
        }
    }

    /**
     * Requests page 1 with a page size of 1, so the response holds at most one record.
     */
    void loadOnlineTest(int titleId, boolean autoload) {
        StateViews.showLoading(mRecommendCourseContent);
        Params.GetOnlineTestRecord msg = new Params.GetOnlineTestRecord();
        msg.userid = app.getUserData().userid;
        msg.token = app.getUserData().token;
        msg.titleid = titleId;
        msg.currentPage = 1;
        msg.pageSize = 1;
        // A new subscriber is made when none exists or the current one is unsubscribed.
        // Otherwise the existing one is passed again.
        if (onlineTestSubscription == null || onlineTestSubscription.isUnsubscribed()) {
            // autoload and titleId are fixed when the subscriber is created, so calling again
            // while it is still subscribed keeps the earlier values.
            onlineTestSubscription = new OnlineTestRecordSubscriber(this, autoload, titleId);
        }
        ApiClient.request(msg, new OnlineTestRecordFunc(this), onlineTestSubscription);
    }

    /**
     * Stores the key before the request is sent, so a later tap on more recommended courses uses
     * this grade even if the request fails.
     */
    private void loadGradeCourses(String coursegradename) {
        this.gradeName = coursegradename;
        StateViews.showLoading(mRecommendCourseContent);
        Params.GetGradeCourseList msg = new Params.GetGradeCourseList();
        msg.userid = app.getUserData().userid;
        msg.token = app.getUserData().token;
        msg.coursegradename = coursegradename;
        msg.pageSize = 3;
        msg.currentPage = 1;
        if (recommendCourseSubscription == null || recommendCourseSubscription.isUnsubscribed()) {
            recommendCourseSubscription = new RecommendCourseSubscriber(this);
        }
        ApiClient.request(msg, new RecommendCourseListFunc(this), recommendCourseSubscription);
    }

    /**
     * 显示/隐藏推荐课程
     */
    void showRecommendCourses(boolean visibility) {
        // The guide and the recommendation grid are never visible together.
        if (visibility) {
            mRecommendGuide.setVisibility(View.GONE);
            mRecommendCourseGroup.setVisibility(View.VISIBLE);
        } else {
            mRecommendGuide.setVisibility(View.VISIBLE);
            mRecommendCourseGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Must run before loadIfEmpty, which reads all three lists; onCreateView runs before
     * onActivityCreated, so this order holds.
     */
    private void initData() {
        if (!dataInitialized) {
            fineGroupData = new ArrayList<>();
            recommendCourseData = new ArrayList<>();
            promotionData = new ArrayList<>();
            dataInitialized = true;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // app must be set before any load, because each request reads userid and token from its
        // user data.
        app = (FApplication) getActivity().getApplication();
        fqLabel = getResources().getString(R.string.fq);
        vqLabel = getResources().getString(R.string.vq);
        loadIfEmpty();
    }

    /**
     * Each section loads only when its list is empty, so a recreated view with data already held
     * sends no requests.
     */
    private void loadIfEmpty() {
        if (fineGroupData.isEmpty()) {
            loadFineGroupCourses();
        }
        if (recommendCourseData.isEmpty()) {
            loadRecommendCourses();
        }
        if (promotionData.isEmpty()) {
            loadPromotions();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home, container, false);
        ButterKnife.bind(this, view);

        initData();

        mFinanceTest.setOnClickListener(this);
        mCoursePiazza.setOnClickListener(this);
        mShareRelay.setOnClickListener(this);
        mWantBuy.setOnClickListener(this);
        mMoreCourse.setOnClickListener(this);
        mRecommendMoreCourse.setOnClickListener(this);
        mRecommendGuide.setOnClickListener(this);
        mGoTest.setOnClickListener(this);
        mRefresh.setOnRefreshListener(this);

        // The adapters wrap the fragment's lists, so data kept from an earlier view shows up
        // without another request.
        promotionAdapter = new PromotionPagerAdapter(this, promotionData);
        mPromotionPager.setPagerIndicator(mPagerIndicator);
        mPromotionPager.setAdapter(promotionAdapter);

        fineGroupAdapter = new CourseListAdapter(this, getActivity(), fineGroupData);
        mFineGroup.setAdapter(fineGroupAdapter);

        recommendCourseAdapter = new CourseListAdapter(this, getActivity(), recommendCourseData);
        mRecommendCourseGroup.setAdapter(recommendCourseAdapter);

        // The grid starts visible; updateTestRecord switches to the guide when there is no record.
        showRecommendCourses(true);
        // The pull gesture is off, but loadPromotions still shows the spinner by calling
        // setRefreshing.
        mRefresh.setEnabled(false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each subscriber is created lazily, so it may still be null here; unsubscribing happens
        // before unbind, while the views are still set.
        if (gradeCourseSubscription != null) {
            gradeCourseSubscription.unsubscribe();
        }
        if (onlineTestSubscription != null) {
            onlineTestSubscription.unsubscribe();
        }
        if (recommendCourseSubscription != null) {
            recommendCourseSubscription.unsubscribe();

        }
        if (logoSubscription != null) {
            logoSubscription.unsubscribe();
        }
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration lasts from resume to pause, so a sticky UpdateHelper posted while paused is
        // delivered on the next resume.
        EventBus.getDefault().register(this);
        mPromotionPager.startAutoScroll();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPromotionPager.stopAutoScroll();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // finance_test and go_test both open the test screen.
        switch (v.getId()) {
            case R.id.finance_test:
                openFinanceTest();
                break;
            case R.id.course_piazza:
                openCoursePiazza();
                break;
            case R.id.share_relay:
                openShareCourses();
                break;
            case R.id.want_buy:
                openWantBuy();
                break;
            case R.id.more_course:
                openMoreCourses();
                break;
            case R.id.recommend_more_course:
                openMoreRecommendCourses();
                break;
            case R.id.go_test:
                openFinanceTest();
                break;
            default:
                break;
        }
    }

    private void openMoreRecommendCourses() {
        // Does nothing until a grade-course request has set gradeName.
        if (gradeName != null) {
            CourseBestActivity.start(getActivity(), null, gradeName, getResources().getString(R.string.recommend_course));
        }
    }

    private void openMoreCourses() {
        // Passes a fixed id together with gradeName, which is still null if no grade request has
        // run.
        CourseBestActivity.start(getActivity(), "yCvgEVb4", gradeName, null);
    }

    private void openWantBuy() {
        // A value of 1 only shows a toast; any other value opens the purchase screen.
        if (app.getUserData().isOrderPayed == 1) {
            ToastUtils.showToast(getActivity(), R.string.you_have_payed, Toast.LENGTH_SHORT);
        } else {
            if (getActivity() != null) {
                startActivity(new Intent(getActivity(), WantBuyActivity.class));
            }
        }
    }

    private void openFinanceTest() {
        if (getActivity() != null) {
            startActivity(new Intent(getActivity(), FQTestActivity.class));
        }
    }

    private void openCoursePiazza() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, CoursePiazzaActivity.class));
        }
    }


    final void loadRecommendCourses() {//请求在线测试记录
        // Uses title id 2 with autoload on; the title id selects vqLabel in updateTestRecord.
        loadOnlineTest(2, true);
    }

    private void loadPromotions() {
        // Shows the spinner for the banner request, since the pull gesture is disabled.
        mRefresh.setRefreshing(true);
        Params.GetLogo msg = new Params.GetLogo();
        msg.userid = app.getUserData().userid;
        msg.token = app.getUserData().token;
        if (logoSubscription == null || logoSubscription.isUnsubscribed()) {
            logoSubscription = new PromotionLogoSubscriber(this);
        }
        ApiClient.request(msg, new PromotionLogoFunc(this), logoSubscription);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRefresh() {
        loadPromotions();
    }//下拉刷新

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }


    /**
     * 打开共享课程
     */
    public void openShareCourses() {
        Context context = getActivity();
        if (context != null) {
            Intent intent = new Intent(context, ShareCourseListActivity.class);
            context.startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void updateRecommendData(UpdateHelper msg) {//请求在线测试记录
        // Removing the sticky event stops it from being delivered again at the next register in
        // onResume.
        EventBus.getDefault().removeStickyEvent(msg);
        loadRecommendCourses();
    }

    void loadFineGroupCourses() {//获取精选微课程
        // Shows loading in the featured frame while up to three courses for gradeId are fetched.
        StateViews.showLoading(mGradeCourseContent);

        Params.GetGradeCourseList msg = new Params.GetGradeCourseList();
        msg.userid = app.getUserData().userid;
        msg.token = app.getUserData().token;
        msg.coursegradeid = gradeId;
        msg.pageSize = 3;
        msg.currentPage = 1;
        if (gradeCourseSubscription == null || gradeCourseSubscription.isUnsubscribed()) {
            gradeCourseSubscription = new GradeCourseSubscriber(this);
        }
        ApiClient.request(msg, new GradeCourseListFunc(this), gradeCourseSubscription);
    }


}
