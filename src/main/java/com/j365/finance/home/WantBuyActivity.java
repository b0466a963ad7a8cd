/*
 * Payment screen. The user picks Alipay or WeChat and taps buy, and the choice routes to an Alipay
 * account check or straight to order creation. Each step reports through a small subscriber or
 * function object that reads this activity's package-visible fields and calls back into
 * createOrder, hideProgress, requestAlipayPay or requestWechatPay. One progress dialog spans the
 * whole flow, and each terminal branch of those subscribers closes it.
 */
package com.j365.finance.home;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.j365.finance.FApplication;
import com.j365.finance.R;
import com.j365.finance.base.BaseActivity;
import com.j365.finance.event.Utils;
import com.j365.module.bean.OrderId;
import com.j365.module.bean.Params;
import com.j365.module.network.ApiClient;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.callevex.ui.widget.RateLayout;
import com.callevex.ui.widget.ToastUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WantBuyActivity extends BaseActivity implements View.OnClickListener
{
    @Bind(R.id.navigation)
    ImageView mNavigation;
    @Bind(R.id.nav_btn)
    RateLayout mNavBtn;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.want_buy)
    Button mWantBuy;
    @Bind(R.id.alipay_pay)
    LinearLayout mAlipayPay;
    @Bind(R.id.wechat_pay)
    LinearLayout mWechatPay;
    /**
     * Payment choice set in onClick: 0 means none chosen, 1 means WeChat, 2 means Alipay; pay()
     * refuses to proceed while it is 0.
     */
    int payType;

    FApplication app;

    private ProgressDialog progressDialog;
    private String payingMessage;
    private Subscriber<OrderId> orderSubscription; //reference for unsubscribing while Activity onDestroy.

    public static final String logTag = WantBuyActivity.class.getSimpleName();

    /**
     * Created and registered once by WechatPaySubscriber on first use, then reused for later
     * payments.
     */
    IWXAPI wxApi;

    /**
     * Reuses the existing dialog if one is open; it is made non-cancelable so the user cannot
     * dismiss it while a payment step is running.
     */
    private void showProgress()
    {
        if (null == progressDialog) progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(payingMessage);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Sends the order id from the given OrderId, the user's credentials and the device's wifi IP
     * for a WeChat payment; WechatPaySubscriber hides the progress dialog when the request ends.
     */
    final void requestWechatPay(OrderId orderId)
    {
        Params.PayWeixin payWeixinReq = new Params.PayWeixin();
        payWeixinReq.userid = app.getUserData().userid;
        payWeixinReq.token = app.getUserData().token;
        payWeixinReq.spbill_create_ip = Utils.getWifiIp(this);
        payWeixinReq.out_trade_no = orderId.data.orderid;
        ApiClient.request(payWeixinReq, new WeixinPayFunc(this), new WechatPaySubscriber(this));
    }

    /**
     * Nulling the dialog after dismiss lets showProgress build a fresh one next time, and makes
     * repeated calls harmless.
     */
    final void hideProgress()
    {
        if (progressDialog != null)
        {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * The order subscriber is reused until it has been unsubscribed, so onDestroy can always reach
     * the current one. Each call sends a new id from ApiClient.generateOrderId.
     */
    final void createOrder()
    {
        if (null == orderSubscription || orderSubscription.isUnsubscribed()) orderSubscription = new OrderSubscriber(this);
        Params.OrderCreate orderCreateReq = new Params.OrderCreate();
        orderCreateReq.orderid = ApiClient.generateOrderId();
        orderCreateReq.userid = app.getUserData().userid;
        orderCreateReq.token = app.getUserData().token;
        ApiClient.request(orderCreateReq, new OrderCreateFunc(this), orderSubscription);
    }

    /**
     * Requests the Alipay sign for the order; AlipayPaySubscriber receives the signed PayInfo and
     * starts the SDK payment.
     */
    final void requestAlipayPay(OrderId orderId)
    {
        Params.PayAlipaySign alipaySignParam = new Params.PayAlipaySign();
        alipaySignParam.orderid = orderId.data.orderid;
        alipaySignParam.userid = app.getUserData().userid;
        alipaySignParam.token = app.getUserData().token;
        ApiClient.request(alipaySignParam, new AlipaySignFunc(this), new AlipayPaySubscriber(this));
    }

    private void checkAlipayAccount()
    {
        // The emitted string only triggers the check, and AlipayAccountCheckFunc ignores it. The
        // SDK call runs on io and the result is handled on the main thread.
        Observable.just("")
                .map(new AlipayAccountCheckFunc(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new AlipayAccountSubscriber(this));
    }

    private void pay()
    {
        // The paid flag is checked first, so a user marked as paid never starts a second payment,
        // whatever payType holds.
        if (app.getUserData().isOrderPayed == 1)
        {
            ToastUtils.showToast(this, R.string.you_have_payed, Toast.LENGTH_SHORT);
        } else if (payType == 0)
        {
            ToastUtils.showToast(this, R.string.choose_one_pay, Toast.LENGTH_SHORT);
        } else
        {
            showProgress();
            // Only Alipay needs the account check; WeChat goes straight to order creation. The
            // progress dialog is already showing on both paths.
            if (payType == 2) //not use weixin
            {
                checkAlipayAccount();
            } else
            {
                createOrder();
            }
        }
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.want_buy:
                pay();
                break;
            case R.id.nav_btn:
                onBackPressed();
                break;
            case R.id.alipay_pay:
                // Selecting one method clears the other's selected state, so at most one appears
                // chosen, matching payType.
                mAlipayPay.setSelected(true);
                mWechatPay.setSelected(false);
                payType = 2;
                break;
            case R.id.wechat_pay:
                payType = 1;
                mWechatPay.setSelected(true);
                mAlipayPay.setSelected(false);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.want_buy);
        // bind must run after setContentView and before the bound views are touched below.
        ButterKnife.bind(this);
        app = (FApplication) getApplication();
        payingMessage = getResources().getString(R.string.on_pay);
        mTitle.setText(R.string.want_buy);
        mNavBtn.setOnClickListener(this);
        mWantBuy.setOnClickListener(this);
        mAlipayPay.setOnClickListener(this);
        mWechatPay.setOnClickListener(this);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Stops the order request's callbacks from reaching the activity after it is destroyed;
        // the other subscribers are not tracked here.
        if (orderSubscription != null) orderSubscription.unsubscribe();
    }
}
