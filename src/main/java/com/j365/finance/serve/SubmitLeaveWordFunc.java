/*
 * Adapts a leave-word submission to an RxJava Func1 for ApiClient.request; call only forwards to
 * requestSubmitLeaveWord, which sends the params' request data through the shared HttpClient API
 * service.
 */
package com.j365.finance.serve;

import com.j365.module.network.HttpClient;
import com.j365.module.bean.Bean;
import com.j365.module.bean.Params;

import rx.Observable;
import rx.functions.Func1;

class SubmitLeaveWordFunc implements Func1<Params.SubmitLeaveWord,Observable<Bean>> {
  final InstationWordRefreshFragment fragment;

  SubmitLeaveWordFunc(InstationWordRefreshFragment fragment) {
    this.fragment = fragment;
  }

  @Override public Observable<Bean> call(Params.SubmitLeaveWord params) {
    return requestSubmitLeaveWord(params);
  }

  public Observable<Bean> requestSubmitLeaveWord(Params.SubmitLeaveWord params){
    return HttpClient.getInstance().getApiService().submitLeaveWord(params.getReqData());
  }
}
