/*
 * Changes the user's password after an SMS code check. Asking for a code disables the get-code
 * button, posts a countdown runnable on a Handler and sends a code request for the typed phone
 * number. modifyPassword then sends the userid, phone, new password, code and token, and
 * ModifyPasswordFunc and ModifyPasswordSubscriber take the reply. Both requests keep their
 * subscribers in fields so that onDestroy can unsubscribe them. onCreate must run first, because
 * it creates the handler and runnable that startCountdown posts.
 */
package com.j365.finance.account;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.j365.finance.FApplication;
import com.j365.finance.R;
import com.j365.finance.base.BaseActivity;
import com.j365.module.bean.Bean;
import com.j365.module.bean.IndentifyCode;
import com.j365.module.bean.Params;
import com.j365.module.bean.UserInfo;
import com.j365.module.network.ApiClient;
import com.callevex.ui.widget.RateLayout;
import com.callevex.ui.widget.ToastUtils;

import rx.Subscriber;

/**
 * Resets the password with an SMS code. The typed code is sent as it is; the server checks it.
 */
public class ModifyPasswordActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = ModifyPasswordActivity.class.getSimpleName();

    @Bind(R.id.navigation)
    ImageView mNavigation;
    @Bind(R.id.nav_btn)
    RateLayout mNavBtn;
    @Bind(R.id.title)
    TextView mTitle;

    @Bind(R.id.register_phone)
    EditText mRegisterPhone;
    @Bind(R.id.identify_code)
    EditText mIdentifyCode;
    @Bind(R.id.get_indentify_code)
    Button mGetIndentifyCode;
    @Bind(R.id.register_pwd)
    EditText mRegisterPwd;
    @Bind(R.id.modify)
    Button mModify;

    private FApplication app;

    /**
     * Reused across code requests while it is still subscribed, and replaced only once it is null
     * or unsubscribed.
     */
    Subscriber<IndentifyCode> identifyCodeSubscription;
    /**
     * Replaced on every modifyPassword call, so onDestroy unsubscribes only the latest one.
     */
    Subscriber<Bean> modifySubscription;

    Handler handler;
    Runnable countdownRunnable;

    /**
     * Seconds left before another code can be requested; it is set to 60 whenever a countdown
     * starts.
     */
    int countdown;
    String repeatText;
    /**
     * The code field of the code request's answer, if it has one. The typed code is not compared
     * with it.
     */
    String identifyCode;
    /**
     * Snapshot of the logged-in user taken in onCreate; it supplies the userid, mobilephone and
     * token for the password request.
     */
    UserInfo.Data userInfo;

    /**
     * Checks run in order: the code is not empty, and the password is not empty. The request is
     * sent only when both pass.
     */
    private void modifyPassword() {
        //获取验证码
        String msgcode = mIdentifyCode.getEditableText().toString();
        if (TextUtils.isEmpty(msgcode)) {
            ToastUtils.showToast(ModifyPasswordActivity.this, R.string.identify_code_cannot_null, Toast.LENGTH_SHORT);
        } else {
            //密码
            String password = mRegisterPwd.getEditableText().toString();
            //判空逻辑
            if (TextUtils.isEmpty(password)) {
                ToastUtils.showToast(ModifyPasswordActivity.this, R.string.pwd_cannot_null, Toast.LENGTH_SHORT);
            } else {
                modifySubscription = new ModifyPasswordSubscriber(this);
                Params.ModifyPassword modifyPassword = new Params.ModifyPassword(Params.TYPE_USER);
                modifyPassword.userid = userInfo.userid;
                // The phone sent is the logged-in user's, not the text in mRegisterPhone, so
                // editing that box only changes where the code is sent.
                modifyPassword.mobilephone = userInfo.mobilephone;
                modifyPassword.password = password;
                modifyPassword.msgcode = msgcode;
                modifyPassword.token = userInfo.token;
                ApiClient.modifyPassword(modifyPassword, new ModifyPasswordFunc(this), modifySubscription);
            }
        }
    }

    /**
     *  开始倒计时 当用户点击获取验证码 开始倒计时
     */
    private void startCountdown() {
        mGetIndentifyCode.setEnabled(false);
        // Starts from 60 each time, whatever value the last countdown stopped at.
        countdown = 60;
        //设置按钮状态位false 表示不能被点击
        mGetIndentifyCode.setEnabled(false);
        handler.post(countdownRunnable);
    }

    private void requestIdentifyCode() {
        String mobilephone = mRegisterPhone.getEditableText().toString();
        // An empty phone box only shows a toast; the countdown does not start and no request is
        // sent.
        if (TextUtils.isEmpty(mobilephone)) {
            ToastUtils.showToast(this, R.string.phone_cannot_null, Toast.LENGTH_SHORT);
        } else {
            //点击将获取验证码按钮禁掉 60秒之内不能再点第二次
            startCountdown();
            //订阅者不存在或已取消订阅时重新创建
            if (null == identifyCodeSubscription || identifyCodeSubscription.isUnsubscribed()) {
                identifyCodeSubscription = new ModifyPasswordCodeSubscriber(this);
            }
            // The countdown has already started by the time this request goes out.
            Params.GetIdentifyCode getIdentifyCode = new Params.GetIdentifyCode(mobilephone);
            // MODIFY_PWD sets which SMS template type the request asks for.
            getIdentifyCode.smstemplatetype = Params.GetIdentifyCode.MODIFY_PWD;
            ApiClient.getIdentifyCode(getIdentifyCode, new ModifyPasswordCodeFunc(this), identifyCodeSubscription);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_btn:
                onBackPressed();
                break;
            case R.id.get_indentify_code:
                requestIdentifyCode();
                break;
            case R.id.modify:
                modifyPassword();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modify_password);
        ButterKnife.bind(this);
        repeatText = getResources().getString(R.string.repeat_get);
        app = (FApplication) getApplication();
        userInfo = app.getUserData();
        //登录手机号码
        mRegisterPhone.setText(userInfo.mobilephone);
        mTitle.setText(R.string.modify_password);
        mNavBtn.setOnClickListener(this);
        mModify.setOnClickListener(this);
        mGetIndentifyCode.setOnClickListener(this);

        countdown = 60;
        // Created in onCreate on the main thread, so runnables that startCountdown posts run on
        // that thread.
        handler = new Handler();
        countdownRunnable = new IdentifyCodeCountdownRunnable(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Either subscriber can still be null here if the user never tapped the button that
        // creates it.
        if (modifySubscription != null) {
            modifySubscription.unsubscribe();
        }
        if (identifyCodeSubscription != null) {
            identifyCodeSubscription.unsubscribe();
        }
    }
}
