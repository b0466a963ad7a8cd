/*
 * Takes the add-favorite reply and marks the fragment's favorite flag as set. An error is only
 * printed and leaves the flag as it was.
 */
package com.j365.finance.course;

import com.j365.module.bean.AddFavoriteRes;

import rx.Subscriber;

class CourseDetailFavoriteSubscriber extends Subscriber<AddFavoriteRes> {
	final CourseDetailFragment fragment;
	CourseDetailFavoriteSubscriber(CourseDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCompleted() {

	}

	@Override
	public void onNext(AddFavoriteRes res) {
		// Codes 0 and -2 both carry a storeid to keep. Any other code leaves favoriteId unchanged,
		// yet the flag below is still set.
		if (res.code == 0 || res.code == -2) {
			fragment.favoriteId = res.data.storeid;
		}
		fragment.updateFavoriteFlag(true);
	}

	@Override
	public void onError(Throwable e) {
		e.printStackTrace();
	}

}
