/*
 * Reloads the favourite list as a fresh refresh when the user taps retry on the error view.
 */
package com.j365.finance.account;

import android.view.View;

class FavoriteErrorRetryListener implements View.OnClickListener {
	final FavoriteCourseSubscriber subscriber;

	FavoriteErrorRetryListener(FavoriteCourseSubscriber subscriber) {
		this.subscriber = subscriber;
	}

	@Override
	public void onClick(View v) {
		subscriber.activity.loadData(true);
	}
}
