/*
 * Starts the WeChat SDK payment from the server's prepay data. The activity's wxApi is created on
 * first use and then reused, and the progress dialog closes when the request completes or fails.
 */
package com.j365.finance.home;

import android.util.Log;

import com.j365.module.bean.WechatPayInfo;
import com.j365.module.network.HttpClient;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import rx.Subscriber;

class WechatPaySubscriber extends Subscriber<WechatPayInfo>
{
    final WantBuyActivity activity;

    WechatPaySubscriber(WantBuyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCompleted()
    {
        activity.hideProgress();
    }

    @Override
    public void onNext(WechatPayInfo wechatPayInfo)
    {
        // A non-success code leaves onNext without doing anything; onCompleted still hides the
        // dialog, so the user gets no toast.
        if (HttpClient.isSuccessCode(wechatPayInfo.code))
        {
            // Every PayReq field comes from the server response, except extData, which is a fixed
            // string.
            PayReq req = new PayReq();
            req.appId = wechatPayInfo.data.appid;
            req.partnerId = wechatPayInfo.data.partnerid;
            req.prepayId = wechatPayInfo.data.prepayid;
            req.nonceStr = wechatPayInfo.data.noncestr;
            req.timeStamp = wechatPayInfo.data.timestamp;
            req.packageValue = wechatPayInfo.data.packageValue;
            req.sign = wechatPayInfo.data.sign;
            req.extData = "app data";

            // The API object is created and registered once, then cached on the activity, so later
            // payments reuse it.
            if (null == activity.wxApi)
            {
                activity.wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
                activity.wxApi.registerApp("YOUR_WECHAT_APP_ID");
            }
            // sendReq only reports whether the request was handed to the SDK; the result is logged
            // and not used for any UI decision.
            boolean result = activity.wxApi.sendReq(req);
            Log.d(WantBuyActivity.logTag, "pay weixin result : " + result);
        }
    }

    @Override
    public void onError(Throwable throwable)
    {
        throwable.printStackTrace();
        activity.hideProgress();
    }
}
