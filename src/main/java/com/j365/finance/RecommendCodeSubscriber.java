/*
 * Takes the recommend-code response from MainActivity's request and saves its recommcodecontent
 * through AppPrefs, using the activity as the context.
 */
package com.j365.finance;

import com.j365.finance.event.AppPrefs;
import com.j365.module.bean.RecommendCode;

import rx.Subscriber;

class RecommendCodeSubscriber extends Subscriber<RecommendCode> {
	final MainActivity activity;

	RecommendCodeSubscriber(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompleted() {

	}

	@Override
	public void onNext(RecommendCode recommendCode) {
		// Errors are only logged.
		AppPrefs.setRecommendCode(activity, recommendCode.data.recommcodecontent);
	}

	@Override
	public void onError(Throwable e) {
		e.printStackTrace();
	}
}
