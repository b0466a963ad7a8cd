/*
 * Receives WeChat payment results: onCreate and onNewIntent both hand the intent to
 * wxApi.handleIntent, which reports to onResp. Any errStr or a nonzero errCode shows pay_fail.
 * Otherwise the stored user data gets isOrderPayed = 1, is saved through updateUserInfo, and
 * pay_success is shown. In both cases the activity then finishes.
 */
package com.j365.finance.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.j365.finance.FApplication;
import com.j365.finance.R;
import com.j365.finance.base.BaseActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.callevex.ui.widget.ToastUtils;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    
	private static final String TAG = WXPayEntryActivity.class.getSimpleName();
	private IWXAPI wxApi;
	
	@Bind(R.id.result)TextView mResult;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
		ButterKnife.bind(this);
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Keeps getIntent in step with the newest intent before that intent is handled.
		setIntent(intent);
        wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {}

	@Override
	public void onResp(BaseResp resp) {
		// Success needs both conditions clear, so errCode 0 with a non-null errStr still counts as
		// a failure.
		if (resp.errStr != null || resp.errCode != 0) {
			ToastUtils.showToast(this, R.string.pay_fail, Toast.LENGTH_SHORT);
		} else {
		    //支付成功后就是购买了
		    FApplication app = (FApplication) getApplication();
		    // Requires stored user data, as getUserData() is dereferenced here without a check.
		    app.getUserData().isOrderPayed = 1;
		    app.updateUserInfo(app.getUserData());
			ToastUtils.showToast(this, R.string.pay_success, Toast.LENGTH_SHORT);
		}
		finish();
	}
}
