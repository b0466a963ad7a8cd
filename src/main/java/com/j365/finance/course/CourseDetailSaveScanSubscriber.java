/*
 * Takes the save-scan reply and ignores its result. An error is only printed, so a failed save
 * never changes the screen.
 */
package com.j365.finance.course;

import com.j365.module.bean.Bean;

import rx.Subscriber;

class CourseDetailSaveScanSubscriber extends Subscriber<Bean> {
	final CourseDetailActivity activity;
	CourseDetailSaveScanSubscriber(CourseDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onCompleted() {

	}

	@Override
	public void onNext(Bean b) {

	}

	@Override
	public void onError(Throwable e) {
		e.printStackTrace();
	}
	
}
