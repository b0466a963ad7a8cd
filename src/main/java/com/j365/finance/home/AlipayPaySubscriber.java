/*
 * Receives the signed PayInfo from the alipaySign request and starts the payment. AlipayPayFunc
 * runs on an io thread, and AlipayResultSubscriber gets the status on the main thread.
 */
package com.j365.finance.home;

import com.j365.module.bean.PayInfo;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class AlipayPaySubscriber extends Subscriber<PayInfo>
{
    final WantBuyActivity activity;

    AlipayPaySubscriber(WantBuyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCompleted()
    {
    }

    @Override
    public void onNext(PayInfo payInfo)
    {
        // subscribeOn(io) moves just and the map, and with it PayTask.pay, off the main thread;
        // observeOn(mainThread) lets the result subscriber show toasts and dismiss the dialog.
        Observable.just(payInfo)
                .map(new AlipayPayFunc(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new AlipayResultSubscriber(this));
    }

    @Override
    public void onError(Throwable throwable)
    {
        throwable.printStackTrace();
        activity.hideProgress();
    }
}
