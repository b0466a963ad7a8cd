// Stand-in for the WeChat open SDK's WXAPIFactory and the IWXAPI it returns. sendReq hands the
// answer back as WeChat does: it starts <package>.wxapi.WXEntryActivity (login, share) or
// WXPayEntryActivity (pay) with an Intent whose extras handleIntent turns into onResp.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api(context, appId);
    }

    /**
     * checkSignature is ignored here; the real factory uses it to check the WeChat app's
     * signature.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(context, appId);
    }

    private static final class Api implements IWXAPI {
        static final String EXTRA_TYPE = "stand_in.wxapi.resp_type";
        static final String EXTRA_ERR_CODE = "stand_in.wxapi.err_code";
        static final String EXTRA_CODE = "stand_in.wxapi.code";
        static final String TYPE_AUTH = "auth";
        static final String TYPE_MESSAGE = "message";
        static final String TYPE_PAY = "pay";
        static final int ERR_OK = 0;
        static final int ERR_USER_CANCEL = -2;
        static final AtomicInteger LOGINS = new AtomicInteger();

        final Context context;
        String appId;

        Api(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        /**
         * Always true here, with no WeChat app contacted, where the real call registers the app id
         * with the installed WeChat app.
         */
        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            Intent answer;
            if (req instanceof SendAuth.Req) {
                SendAuth.Req auth = (SendAuth.Req) req;
                if (TextUtils.isEmpty(auth.scope)) {
                    return false;
                }
                String code = UUID.nameUUIDFromBytes((appId + "|" + auth.scope + "|" + auth.state
                        + "|" + LOGINS.incrementAndGet()).getBytes()).toString().replace("-", "");
                answer = answer("WXEntryActivity", TYPE_AUTH, ERR_OK).putExtra(EXTRA_CODE, code);
            } else if (req instanceof SendMessageToWX.Req) {
                SendMessageToWX.Req share = (SendMessageToWX.Req) req;
                if (share.message == null || share.message.mediaObject == null
                        || TextUtils.isEmpty(share.message.mediaObject.webpageUrl)) {
                    return false;
                }
                answer = answer("WXEntryActivity", TYPE_MESSAGE, ERR_OK);
            } else if (req instanceof PayReq) {
                PayReq pay = (PayReq) req;
                if (TextUtils.isEmpty(pay.prepayId) || TextUtils.isEmpty(pay.sign)) {
                    return false;
                }
                answer = answer("WXPayEntryActivity", TYPE_PAY,
                        PayReq.answersPaid() ? ERR_OK : ERR_USER_CANCEL);
            } else {
                return false;
            }
            if (!(context instanceof Activity)) {
                answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(answer);
            return true;
        }

        private Intent answer(String activity, String type, int errCode) {
            String pkg = context.getPackageName();
            return new Intent().setClassName(pkg, pkg + ".wxapi." + activity)
                    .putExtra(EXTRA_TYPE, type).putExtra(EXTRA_ERR_CODE, errCode);
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            String type = intent == null ? null : intent.getStringExtra(EXTRA_TYPE);
            if (type == null || handler == null) {
                return false;
            }
            BaseResp resp;
            if (TYPE_AUTH.equals(type)) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = intent.getStringExtra(EXTRA_CODE);
                resp = auth;
            } else {
                resp = new BaseResp() {
                };
            }
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, ERR_USER_CANCEL);
            handler.onResp(resp);
            return true;
        }
    }
}
