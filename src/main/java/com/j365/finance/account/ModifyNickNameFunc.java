/*
 * Maps nickname-change parameters to the API service's modifyAccountInfo observable, turning them
 * into request data on each call.
 */
package com.j365.finance.account;

import com.j365.module.bean.Bean;
import com.j365.module.bean.Params;
import com.j365.module.network.HttpClient;

class ModifyNickNameFunc implements rx.functions.Func1<Params.ModifyAccountInfo, rx.Observable<Bean>> {

    final ModifyNickNameActivity activity;
    ModifyNickNameFunc(ModifyNickNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public rx.Observable<Bean> call(Params.ModifyAccountInfo params) {
        return HttpClient.getInstance().getApiService().modifyAccountInfo(params.getReqData());
    }

}
