/*
 * Turns an array of multipart parts into the account-info upload request and returns the API's
 * Observable, so the upload can sit as one step in an Rx chain.
 */
package com.j365.finance.account;

import com.j365.module.bean.Bean;
import com.j365.module.network.HttpClient;
import com.j365.module.network.MultipartPart;

import rx.Observable;
import rx.functions.Func1;

class AccountCenterRequestFunc implements Func1<MultipartPart[], Observable<Bean>> {
	final AccountCenterActivity activity;
	
	AccountCenterRequestFunc(AccountCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public Observable<Bean> call(MultipartPart[] parts) {
		// All parts are packed into one multipart body before the call is made.
		return HttpClient.getInstance().getApiService().uploadAccountInfo(HttpClient.createMultipartBody(parts));
	}

}
