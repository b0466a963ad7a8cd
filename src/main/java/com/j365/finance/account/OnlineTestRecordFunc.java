/*
 * Maps online test record parameters to the API request and returns an Observable of
 * OnlineTestRecord pages, which OnlineTestRecordSubscriber applies to the fragment's page loader.
 * The request body comes from params.getReqData().
 */
package com.j365.finance.account;

import com.j365.module.bean.OnlineTestRecord;
import com.j365.module.bean.Params;
import com.j365.module.network.HttpClient;

import rx.Observable;
import rx.functions.Func1;

class OnlineTestRecordFunc implements Func1<Params.GetOnlineTestRecord, Observable<OnlineTestRecord>> {
	final FQTestRecordFragment fragment;
	
	OnlineTestRecordFunc(FQTestRecordFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public Observable<OnlineTestRecord> call(Params.GetOnlineTestRecord params) {
		return requestOnlineTestRecord(params);
	}

	private Observable<OnlineTestRecord> requestOnlineTestRecord(Params.GetOnlineTestRecord params) {
		return HttpClient.getInstance().getApiService().getOnlineTestRecord(params.getReqData());
	}
}
