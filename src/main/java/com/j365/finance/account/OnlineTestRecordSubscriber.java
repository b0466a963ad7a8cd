/*
 * Applies a page of online test records to the fragment's page loader, replacing the list on a
 * refresh and appending to it otherwise.
 */
package com.j365.finance.account;

import com.j365.finance.R;
import com.j365.finance.event.Utils;
import com.j365.module.bean.OnlineTestRecord;
import com.callevex.ui.widget.StateViews;

import rx.Subscriber;

class OnlineTestRecordSubscriber extends Subscriber<OnlineTestRecord> {
	final FQTestRecordFragment fragment;
	final boolean isRefresh;
	
	OnlineTestRecordSubscriber(FQTestRecordFragment fragment, boolean isRefresh) {
		this.fragment = fragment;
		this.isRefresh = isRefresh;
	}

	@Override
	public void onCompleted() {
		fragment.pageLoader.setLoading(false);
	}
	

	@Override
	public void onNext(OnlineTestRecord records) {
		if (isRefresh) {
			fragment.pageLoader.setData(records.data);
			if (Utils.isListEmpty(records.data)) {
				// An empty refresh shows a no-records message with a null listener, so the empty
				// view offers no retry.
				StateViews.showEmpty(fragment.mContent, fragment.getResources().getString(R.string.have_no_test_record), null);
			} 
		} else {
			fragment.pageLoader.addData(records.data);
		}
	}


	@Override
	public void onError(Throwable e) {
		e.printStackTrace();
		fragment.pageLoader.setLoading(false);
		// A failed refresh shows no error view and keeps whatever was already displayed. Only a
		// failed load-more is marked as failed.
		if (!isRefresh) {
			fragment.pageLoader.loadMoreFailed();
		}
	}
}
