/*
 * Receives one leave-word page for InstationWordRefreshFragment and writes it into the fragment's
 * list helper: a refresh replaces the rows, sorts them newest first and scrolls to the top, while
 * a load-more appends. The refresh flag is fixed per request, since the fragment creates a new
 * subscriber for each load.
 */
package com.j365.finance.serve;

import com.j365.module.bean.LeaveWord;

import java.util.Collections;

import rx.Subscriber;

class LeaveWordListSubscriber extends Subscriber<LeaveWord> {
  final InstationWordRefreshFragment fragment;
  final boolean refresh;

  LeaveWordListSubscriber(InstationWordRefreshFragment fragment,boolean refresh) {
    this.fragment = fragment;
    this.refresh = refresh;
  }

  @Override public void onCompleted() {
    fragment.mPageListView.setRefreshing(false);

    fragment.markLoaded();
  }

  @Override public void onNext(LeaveWord response) {
    if (fragment.timeComparator == null) {
      fragment.timeComparator = new LeaveWordTimeComparator(this);
    }

    if(this.refresh){
      fragment.listHelper.setData(response.data);
      // Sorting runs in place on the adapter's items after setData, so only refreshed pages are
      // reordered; appended pages keep the order they arrive in.
      Collections.sort(fragment.listHelper.getAdapter().getItems(), fragment.timeComparator);
      fragment.listHelper.getListView().setSelection(0);//scroll to top
    }else{
      fragment.listHelper.addData(response.data);

    }
    fragment.listHelper.onLoadComplete();
  }

  @Override public void onError(Throwable e) {
    e.printStackTrace();
    fragment.mPageListView.setRefreshing(false);

    // A failed refresh only stops the spinner; only a failed load-more is reported to the helper.
    if(!refresh){
      fragment.listHelper.onLoadFailed();
    }
  }
}
