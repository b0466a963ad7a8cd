/*
 * Turns a GetOnlineTestRecord parameter object into the online-test-record network Observable for
 * VentureTestRecordFragment. call delegates to requestOnlineTestRecord, which sends getReqData()
 * through the shared HttpClient API service. The records then reach VentureTestRecordSubscriber
 * for paging.
 */
package com.j365.finance.account;

import com.j365.module.bean.OnlineTestRecord;
import com.j365.module.bean.Params;
import com.j365.module.bean.Params.GetOnlineTestRecord;
import com.j365.module.network.HttpClient;

import rx.Observable;
import rx.functions.Func1;

class VentureTestRecordFunc implements Func1<Params.GetOnlineTestRecord , Observable<OnlineTestRecord>> {
	final VentureTestRecordFragment fragment;

	VentureTestRecordFunc(VentureTestRecordFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public Observable<OnlineTestRecord> call(GetOnlineTestRecord params) {
		return requestOnlineTestRecord(params);
	}

	public Observable<OnlineTestRecord> requestOnlineTestRecord(GetOnlineTestRecord params) {
		return HttpClient.getInstance().getApiService().getOnlineTestRecord(params.getReqData());
	}
}
