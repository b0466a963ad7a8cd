/*
 * Reloads the favourite list as a fresh refresh when the empty-state view is tapped.
 */
package com.j365.finance.account;

import android.view.View;

class FavoriteEmptyRetryListener implements View.OnClickListener {
	final FavoriteCourseSubscriber subscriber;

	FavoriteEmptyRetryListener(FavoriteCourseSubscriber subscriber) {
		this.subscriber = subscriber;
	}

	@Override
	public void onClick(View v) {
		subscriber.activity.loadData(true);
	}
}
