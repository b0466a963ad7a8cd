// Stand-in for the Alipay SDK's PayTask. pay() answers, blocking, in Alipay's
// resultStatus={..};memo={..};result={..} form: 6001 (cancelled, not paid) unless a test calls
// setAnswerPaid(true), then 9000 with the order string; 4000 (failed) for an empty order.
// checkAccountIfExist() answers true. Nothing in the app calls setAnswerPaid.
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

public class PayTask {
    private static volatile boolean answerPaid;

    /**
     * The activity is ignored here; the real PayTask uses it to bring up Alipay's payment screens.
     */
    public PayTask(Activity activity) {
    }

    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    public String pay(String orderInfo, boolean showLoading) {
        if (TextUtils.isEmpty(orderInfo)) {
            return answer("4000", "order failed", "");
        }
        if (answerPaid) {
            return answer("9000", "", orderInfo + "&success=\"true\"");
        }
        return answer("6001", "cancelled by user", "");
    }

    public boolean checkAccountIfExist() {
        return true;
    }

    private static String answer(String status, String memo, String result) {
        return "resultStatus={" + status + "};memo={" + memo + "};result={" + result + "}";
    }
}
