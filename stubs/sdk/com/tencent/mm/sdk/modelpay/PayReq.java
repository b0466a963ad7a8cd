// Stand-in for the WeChat open SDK's PayReq. Pay answers cancelled (unpaid) unless a test calls
// setAnswerPaid(true); nothing in the app calls it.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    private static volatile boolean answerPaid;

    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
    public String extData;

    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    public static boolean answersPaid() {
        return answerPaid;
    }
}
