/*
 * Handles the result of the Alipay account check. If an account exists, it goes on to createOrder.
 * Otherwise, or on error, it hides the progress dialog that pay() opened.
 */
package com.j365.finance.home;

import android.widget.Toast;

import com.j365.finance.R;
import com.callevex.ui.widget.ToastUtils;

import rx.Subscriber;

class AlipayAccountSubscriber extends Subscriber<Boolean>
{
    final WantBuyActivity activity;

    AlipayAccountSubscriber(WantBuyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCompleted()
    {
    }

    @Override
    public void onNext(Boolean payAccountCheckResult)
    {
        // On true the progress dialog stays open, because order creation continues the same
        // payment; on false the user sees the no_alipay_account toast and the flow stops here.
        if (payAccountCheckResult)
        {
            activity.createOrder();
        } else
        {
            activity.hideProgress();
            ToastUtils.showToast(activity, R.string.no_alipay_account, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onError(Throwable throwable)
    {
        throwable.printStackTrace();
        activity.hideProgress();
    }
}
