package com.j365.finance.account;

import android.view.View;

/**
 * Click handler for the error view shown after a failed first load. It retries by reloading the
 * whole list with loadCourses(true).
 */
class BrowseHistoryRetryListener implements View.OnClickListener {
	
	final BrowseHistorySubscriber subscriber;
	
	BrowseHistoryRetryListener(BrowseHistorySubscriber subscriber) {
		this.subscriber = subscriber;
	}

	@Override
	public void onClick(View v) {
		subscriber.activity.loadCourses(true);
	}

}
