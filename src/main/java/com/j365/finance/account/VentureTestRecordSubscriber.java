/*
 * Receives one page of online test records for VentureTestRecordFragment. With refresh set, the
 * page replaces the page helper's data; otherwise it is appended. A failed load-more is reported
 * to the helper, and either terminal event clears its loading flag.
 */
package com.j365.finance.account;

import com.j365.finance.R;
import com.j365.finance.event.Utils;
import com.j365.module.bean.OnlineTestRecord;
import com.callevex.ui.widget.StateViews;

import rx.Subscriber;

class VentureTestRecordSubscriber extends Subscriber<OnlineTestRecord> {
	final VentureTestRecordFragment fragment;
	final boolean refresh;

	VentureTestRecordSubscriber(VentureTestRecordFragment fragment, boolean refresh) {
		this.fragment = fragment;
		this.refresh = refresh;
	}

	@Override
	public void onCompleted() {
		fragment.pageHelper.setLoading(false);
	}

	@Override
	public void onError(Throwable e) {
		e.printStackTrace();
		fragment.pageHelper.setLoading(false);
		// A failed refresh only clears the loading flag; no error view is shown.
		if(!refresh) {
			fragment.pageHelper.onLoadMoreFailed();
		}

	}

	@Override
	public void onNext(OnlineTestRecord records) {
		if(refresh) {
			fragment.pageHelper.setData(records.data);
			if(Utils.isListEmpty(records.data)) {
				// The empty view uses a fixed message and a null listener, so it offers no retry
				// action.
				StateViews.showEmpty(fragment.mContent, fragment.getResources().getString(R.string.have_no_test_record), null);
			}
		}else {
			fragment.pageHelper.appendData(records.data);
		}
	}

}
