/*
 * Runs Alipay's account check for WantBuyActivity. It ignores the string it is given and returns
 * PayTask.checkAccountIfExist; checkAlipayAccount runs it on an io thread.
 */
package com.j365.finance.home;

import com.alipay.sdk.app.PayTask;

import rx.functions.Func1;

class AlipayAccountCheckFunc implements Func1<String, Boolean>
{
    final WantBuyActivity activity;

    AlipayAccountCheckFunc(WantBuyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public Boolean call(String alipayMockInfo)
    {
        PayTask checker = new PayTask(activity);
        return checker.checkAccountIfExist();
    }
}
