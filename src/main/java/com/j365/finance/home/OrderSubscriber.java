/*
 * Handles the create-order reply for WantBuyActivity. A success code hands the OrderId on to the
 * chosen pay request. A failed code or an error hides the progress dialog.
 */
package com.j365.finance.home;

import android.widget.Toast;

import com.j365.finance.R;
import com.j365.module.bean.OrderId;
import com.j365.module.network.HttpClient;
import com.callevex.ui.widget.ToastUtils;

import rx.Subscriber;

/**
 * The progress dialog stays up after a created order; the pay step that follows hides it.
 */
class OrderSubscriber extends Subscriber<OrderId>
{
    final WantBuyActivity activity;

    OrderSubscriber(WantBuyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCompleted()
    {
    }

    @Override
    public void onNext(OrderId orderId)
    {
        if (HttpClient.isSuccessCode(orderId.code))
        {
            // payType 1 picks the WeChat request; every other value falls through to Alipay.
            if (activity.payType == 1)
            {
                activity.requestWechatPay(orderId);
            } else
            {
                activity.requestAlipayPay(orderId);
            }
        } else
        {
            activity.hideProgress();
            ToastUtils.showToast(activity, R.string.pay_fail, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onError(Throwable throwable)
    {
        // Unlike a failed code, an error hides the dialog without showing a toast.
        throwable.printStackTrace();
        activity.hideProgress();
    }
}
