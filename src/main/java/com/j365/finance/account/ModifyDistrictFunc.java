/*
 * Maps account-change parameters from the district screen to the API service's modifyAccountInfo
 * observable, converting them to request data on each call.
 */
package com.j365.finance.account;

import com.j365.module.bean.Bean;
import com.j365.module.bean.Params;
import com.j365.module.network.HttpClient;

class ModifyDistrictFunc implements rx.functions.Func1<Params.ModifyAccountInfo, rx.Observable<Bean>> {
	final ModifyDistrictActivity activity;
	ModifyDistrictFunc(ModifyDistrictActivity activity) {
		this.activity = activity;
	}
	@Override
	public rx.Observable<Bean> call(Params.ModifyAccountInfo params) {
		return HttpClient.getInstance().getApiService().modifyAccountInfo(params.getReqData());
	}

}
