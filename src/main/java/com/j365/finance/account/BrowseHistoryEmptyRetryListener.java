/*
 * Click handler for the empty-list view. It reloads the browse history from the first page by
 * calling loadCourses(true).
 */
package com.j365.finance.account;

import android.view.View;

class BrowseHistoryEmptyRetryListener implements View.OnClickListener {
	
	final BrowseHistorySubscriber subscriber;
	
	BrowseHistoryEmptyRetryListener(BrowseHistorySubscriber subscriber) {
		this.subscriber = subscriber;
	}

	@Override
	public void onClick(View v) {
		subscriber.activity.loadCourses(true);
	}

}
