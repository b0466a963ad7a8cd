/*
 * Handles a submission result: any delivered response, whatever its content, starts a fresh
 * first-page list load, while errors are only printed.
 */
package com.j365.finance.serve;

import com.j365.module.bean.Bean;

import rx.Subscriber;

class SubmitLeaveWordSubscriber extends Subscriber<Bean> {
  final InstationWordRefreshFragment fragment;

  SubmitLeaveWordSubscriber(InstationWordRefreshFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onCompleted() {
    // do nothing
  }

  @Override public void onError(Throwable e) {
    e.printStackTrace();
  }

  @Override public void onNext(Bean response) {
    fragment.loadLeaveWords(true);
  }
}
