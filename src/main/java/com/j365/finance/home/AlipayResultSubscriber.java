/*
 * Turns an Alipay result status into UI feedback and the stored paid flag. Each branch first hides
 * the progress dialog that has been showing since pay().
 */
package com.j365.finance.home;

import android.text.TextUtils;
import android.widget.Toast;

import com.j365.finance.R;
import com.callevex.ui.widget.ToastUtils;

import rx.Subscriber;

class AlipayResultSubscriber extends Subscriber<String>
{
    final AlipayPaySubscriber parentSubscriber;

    AlipayResultSubscriber(AlipayPaySubscriber parentSubscriber)
    {
        this.parentSubscriber = parentSubscriber;
    }

    @Override
    public void onCompleted()
    {
    }

    @Override
    public void onNext(String resultStatus)
    {
        parentSubscriber.activity.hideProgress();
        // TextUtils.equals also treats a null status as a mismatch, so a null status falls through
        // to the pay_fail toast.
        if (TextUtils.equals(resultStatus, "9000"))
        {
            ToastUtils.showToast(parentSubscriber.activity, R.string.pay_success, Toast.LENGTH_SHORT);
            // Only "9000" sets the paid flag and saves the user data; pay() then refuses a second
            // payment, while "8000" leaves the flag unchanged.
            parentSubscriber.activity.app.getUserData().isOrderPayed = 1;//set pay flag
            parentSubscriber.activity.app.updateUserInfo(parentSubscriber.activity.app.getUserData());
        } else if (TextUtils.equals(resultStatus, "8000"))
        {
            ToastUtils.showToast(parentSubscriber.activity, R.string.pay_confirming, Toast.LENGTH_SHORT);
        } else
        {
            ToastUtils.showToast(parentSubscriber.activity, R.string.pay_fail, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onError(Throwable throwable)
    {
        throwable.printStackTrace();
        parentSubscriber.activity.hideProgress();
    }
}
