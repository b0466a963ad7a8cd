/*
 * Performs the Alipay payment for a signed PayInfo. It passes payInfo.data.url to PayTask.pay,
 * parses the raw result with AlipayResultParser and returns only the status string that
 * AlipayResultSubscriber compares.
 */
package com.j365.finance.home;

import com.alipay.sdk.app.PayTask;
import com.j365.finance.event.AlipayResultParser;
import com.j365.module.bean.PayInfo;

import rx.functions.Func1;

class AlipayPayFunc implements Func1<PayInfo, String>
{
    final AlipayPaySubscriber parentSubscriber;

    AlipayPayFunc(AlipayPaySubscriber parentSubscriber)
    {
        this.parentSubscriber = parentSubscriber;
    }

    @Override
    public String call(PayInfo payInfo)
    {
        PayTask alipay = new PayTask(parentSubscriber.activity);
        String alipayResult = alipay.pay(payInfo.data.url, true);
        AlipayResultParser resultParser = new AlipayResultParser(alipayResult);
        // parse must run before getResultStatus, because the status is read from the parser after
        // parsing.
        resultParser.parse();
        return resultParser.getResultStatus();
    }
}
