/*
 * Maps phone-check parameters to a network call: each call turns them into request data and
 * returns the API service's checkMobilePhone observable.
 */
package com.j365.finance.account;

import com.j365.module.bean.CheckMoiblePhoneData;
import com.j365.module.bean.Params;
import com.j365.module.network.HttpClient;

class CheckPhoneFunc implements rx.functions.Func1<Params.CheckMobilePhone, rx.Observable<CheckMoiblePhoneData>> {
	final InputPhoneFragment fragment;
	CheckPhoneFunc(InputPhoneFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public rx.Observable<CheckMoiblePhoneData> call(Params.CheckMobilePhone params) {
		return HttpClient.getInstance().getApiService().checkMobilePhone(params.getReqData());
	}

}
