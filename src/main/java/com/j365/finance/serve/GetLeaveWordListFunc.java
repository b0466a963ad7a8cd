/*
 * Adapts a leave-word list request to an RxJava Func1 so ApiClient.request can turn the params
 * into the list observable; call only forwards to requestLeaveWordList, which sends the params'
 * request data through the shared HttpClient API service.
 */
package com.j365.finance.serve;

import com.j365.module.network.HttpClient;
import com.j365.module.bean.LeaveWord;
import com.j365.module.bean.Params;

import rx.Observable;
import rx.functions.Func1;

class GetLeaveWordListFunc implements Func1<Params.GetLeaveWordList,Observable<LeaveWord>> {
  final InstationWordRefreshFragment fragment;

  GetLeaveWordListFunc(InstationWordRefreshFragment fragment) {
    this.fragment = fragment;
  }

  @Override public Observable<LeaveWord> call(Params.GetLeaveWordList params) {
    return requestLeaveWordList(params);
  }

  public Observable<LeaveWord> requestLeaveWordList(Params.GetLeaveWordList params){
    return HttpClient.getInstance().getApiService().getLeaveWordList(params.getReqData());
  }
}
