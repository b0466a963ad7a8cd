/*
 * Shows the user's leave-word messages as a paged, pull-to-refresh list and lets them post a new
 * one. Every load goes through loadLeaveWords, which builds params from listHelper's paging state
 * and the app's user data and hands them to ApiClient with GetLeaveWordListFunc and a fresh
 * LeaveWordListSubscriber; that subscriber writes results back into listHelper, timeComparator and
 * mPageListView here. A post goes through SubmitLeaveWordSubscriber, which starts a first-page
 * load on success. Android runs onCreate, then onCreateView, then onActivityCreated, so leaveWords
 * exists and the views are bound before the adapter and listHelper are built.
 */
package com.j365.finance.serve;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.j365.finance.FApplication;
import com.j365.finance.R;
import com.j365.finance.base.BaseRefreshFragment;
import com.j365.module.network.ApiClient;
import com.j365.module.bean.Bean;
import com.j365.module.bean.LeaveWord;
import com.j365.module.bean.Params;
import com.callevex.ui.widget.ToastUtils;
import com.callevex.ui.widget.listview.OnPageLoadListener;
import com.callevex.ui.widget.listview.PageListHelper;
import com.callevex.ui.widget.listview.PageListView;

import java.util.ArrayList;
import java.util.Comparator;

import rx.Subscriber;

public class InstationWordRefreshFragment extends BaseRefreshFragment
        implements View.OnClickListener, OnPageLoadListener {
  public static final String TAG = InstationWordRefreshFragment.class.getSimpleName();

  private FApplication app;

  @Bind(R.id.content)
  EditText mContent;
  @Bind(R.id.submit)
  Button mSubmit;
  @Bind(R.id.page_list_view)
  PageListView mPageListView;

  private LeaveWordAdapter adapter;

  /**
   * Package-visible so LeaveWordListSubscriber can replace, append and sort rows through it; it is
   * null until onActivityCreated.
   */
  PageListHelper<LeaveWord.Data> listHelper;

  /**
   * Created in onCreate and given to the adapter; onVisibleRefresh hands this same list back to
   * listHelper.setData.
   */
  private ArrayList<LeaveWord.Data> leaveWords;

  private Subscriber<Bean> submitSubscription;

  private Subscriber<LeaveWord> listSubscription;

  /**
   * Pull-to-refresh restarts from page 1, while onLoadMore below asks for listHelper's next page.
   */
  @Override public void onRefresh() {
    loadLeaveWords(true);
  }

  @Override public void onLoadMore() {
    loadLeaveWords(false);
  }

  @Override protected void onLazyLoad() {
    super.onLazyLoad();

    loadLeaveWords(true);
  }

  @Override protected void onVisibleRefresh() {
    super.onVisibleRefresh();

    listHelper.setData(leaveWords);
  }

  /**
   * Reads app and listHelper, so it must not run before onActivityCreated; isFetchNew true
   * requests page 1 and makes the subscriber replace rows, false requests getNextPage() and
   * appends.
   */
  final void loadLeaveWords(boolean isFetchNew) {
    // The spinner shows only for a fresh load; the subscriber turns it off again on completion or
    // error.
    mPageListView.setRefreshing(isFetchNew);

    Params.GetLeaveWordList params = new Params.GetLeaveWordList();
    params.currentPage = isFetchNew ? 1 : listHelper.getNextPage();
    params.pageSize = listHelper.getPageSize();
    params.userid = app.getUserData().userid;
    params.token = app.getUserData().token;

    // A request still running is dropped; each request gets a new subscriber with its own flag.
    if (listSubscription != null) {
      listSubscription.unsubscribe();
    }
    listSubscription = new LeaveWordListSubscriber(this, isFetchNew);

    ApiClient.request(params, new GetLeaveWordListFunc(this), listSubscription);
  }

  /**
   * Built lazily by the first LeaveWordListSubscriber.onNext and then reused to sort each
   * refreshed page newest first.
   */
  Comparator<LeaveWord.Data> timeComparator;


  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // app, adapter and listHelper are set here, so onResume, loadLeaveWords and submitLeaveWord
    // depend on this having run.
    app = (FApplication) getActivity().getApplication();
    // The adapter draws every row with the current user's nickname and portrait; onResume pushes
    // updated user data into it.
    adapter = new LeaveWordAdapter(getActivity(), app.getUserData(), leaveWords);
    listHelper =
            new PageListHelper<>(mPageListView, adapter);
    listHelper.setOnPageLoadListener(this);
    mSubmit.setOnClickListener(this);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.submit:
        submitLeaveWord();
        break;
    }
  }

  /**
   * Empty input shows a toast and sends nothing; otherwise the box is cleared at once, before the
   * request is made.
   */
  private void submitLeaveWord() {
    String content = mContent.getText().toString();
    if (TextUtils.isEmpty(content)) {
      ToastUtils.showToast(getActivity(), R.string.content_not_null, Toast.LENGTH_SHORT);
      return;
    }

    mContent.setText("");
    Params.SubmitLeaveWord params = new Params.SubmitLeaveWord();
    params.userid = app.getUserData().userid;
    params.token = app.getUserData().token;
    params.lwcontent = content;

    // The submit subscriber is reused while still subscribed and replaced once isUnsubscribed
    // reports true, for example after onDestroyView.
    if (submitSubscription == null || submitSubscription.isUnsubscribed()) {
      submitSubscription = new SubmitLeaveWordSubscriber(this);
    }

    ApiClient.request(params, new SubmitLeaveWordFunc(this), submitSubscription);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Only created when absent, so an existing list object is kept.
    if (leaveWords == null) {
      leaveWords = new ArrayList<>();
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.instation, container, false);
    // Fills the three @Bind fields through the generated binder, before onActivityCreated uses
    // them.
    ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onDestroy() {
    super.onDestroy();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Both requests are unsubscribed before ButterKnife.unbind nulls the view fields their
    // subscribers use.
    if (listSubscription != null) {
      listSubscription.unsubscribe();
    }
    if (submitSubscription != null) {
      submitSubscription.unsubscribe();
    }
    ButterKnife.unbind(this);
  }

  @Override public void onResume() {
    super.onResume();
    // Replacing the user data also calls notifyDataSetChanged, so visible rows redraw with the new
    // name and avatar.
    adapter.setUserInfo(app.getUserData());
  }
}
