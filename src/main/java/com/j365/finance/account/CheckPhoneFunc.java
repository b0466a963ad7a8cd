package com.j365.finance.account;

import com.j365.module.bean.CheckMoiblePhoneData;
import com.j365.module.bean.Params;
import com.j365.module.network.HttpClient;

/**
 * Passes the request data from the phone-check params to checkMobilePhone on the shared API
 * service.
 */
class CheckPhoneFunc implements rx.c.d_2<Params.CheckMobilePhone, rx.a_2<CheckMoiblePhoneData>> {
	final InputPhoneFragment fragment;
	CheckPhoneFunc(InputPhoneFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public rx.a_2<CheckMoiblePhoneData> call(Params.CheckMobilePhone params) {
		return HttpClient.getInstance().getApiService().checkMobilePhone(params.getReqData());
	}

}
