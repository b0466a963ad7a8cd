/*
 * Shows one category's courses as a paged list. newInstance packs category id, name and user id
 * into arguments that onCreate reads back; onCreateView inflates and binds the views, and
 * onActivityCreated builds the adapter and PageListViewHelper, registers this fragment for refresh
 * and load-more callbacks, and starts the first load. loadCourses sends a category request through
 * ApiClient, pairing CoursePagerListFunc with a CoursePagerSubscriber that carries the refresh
 * flag, and onDestroyView cancels the running request before unbinding.
 */
package com.j365.finance.course;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.j365.finance.FApplication;
import com.j365.finance.R;
import com.j365.module.bean.CourseList;
import com.j365.module.bean.Params;
import com.j365.module.network.ApiClient;
import com.callevex.ui.widget.listview.OnPageLoadListener;
import com.callevex.ui.widget.listview.PageListView;
import com.callevex.ui.widget.listview.PageListViewHelper;

public class CoursePagerFragment extends Fragment implements OnPageLoadListener {
    public static final String TAG = CoursePagerFragment.class.getSimpleName();

    @Bind(R.id.page_list_view) PageListView mPageListView;
    @Bind(R.id.content) FrameLayout mContent;
    private String categoryName;
    private rx.Subscriber<CourseList> coursesSubscription;

    PageListViewHelper<CourseList.Data> pageListHelper;
    CourseGridAdapter adapter;
    FApplication app;
    private String userId;
    private String categoryId;

    View.OnClickListener clickListener = new CoursePagerRetryClickListener(this);

    public static CoursePagerFragment newInstance(String categoryId, String categoryName, String userId) {
        CoursePagerFragment fragment = new CoursePagerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CATEGORY_ID", categoryId);
        bundle.putString("CATEGORY_NAME", categoryName);
        bundle.putString("USERID", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter starts with null data; the helper receives it together with the bound list
        // view.
        adapter = new CourseGridAdapter(getActivity(), null);
        pageListHelper = new PageListViewHelper<>(mPageListView, adapter);
        pageListHelper.setOnPageLoadListener(this);
        app = (FApplication) getActivity().getApplication();
        pageListHelper.getListView().setOnItemClickListener(new CoursePagerItemClickListener(this));
        // Runs after the views were bound in onCreateView and after app is set, because
        // loadCourses reads both pageListHelper and app.
        loadCourses(true);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes arguments were set, as newInstance does; with none, the next line throws.
        Bundle arguments = getArguments();
        categoryId = arguments.getString("CATEGORY_ID");
        categoryName = arguments.getString("CATEGORY_NAME");
        userId = arguments.getString("USERID");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.course_pager, container, false);
        // Binds against the inflated view, which is the source the view binder searches for both
        // ids.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unsubscribe() is called before unbinding, while the bound fields are still set.
        if (coursesSubscription != null) {
            coursesSubscription.unsubscribe();
        }
        ButterKnife.unbind(this);
    }

    /**
     * beginLoad comes first. A refresh asks for page 1; otherwise the helper's next page is
     * requested. A still-running load is cancelled, and each request gets a new subscriber with
     * its own refresh flag.
     */
    final void loadCourses(boolean refresh) {
        pageListHelper.beginLoad(refresh);
        if (coursesSubscription != null) {
            coursesSubscription.unsubscribe();
        }
        coursesSubscription = new CoursePagerSubscriber(this, refresh);
        Params.GetCourseListByCategory request = new Params.GetCourseListByCategory();
        request.coursecategoryname = categoryName;
        // The token is read from the application's user data on every call, while the user id is
        // the one passed to newInstance.
        request.token = app.getUserData().token;
        request.userid = userId;
        // With refresh true the page is always 1; with refresh false it is whatever getNextPage()
        // returns after beginLoad(false) has run.
        request.currentPage = refresh ? 1 : pageListHelper.getNextPage();
        request.pageSize = pageListHelper.getPageSize();
        ApiClient.request(request, new CoursePagerListFunc(this), coursesSubscription);
    }

    @Override
    public void onRefresh() {
        loadCourses(true);
    }

    @Override
    public void onLoadMore() {
        loadCourses(false);
    }
}
