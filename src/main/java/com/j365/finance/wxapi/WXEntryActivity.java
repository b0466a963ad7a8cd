/*
 * Login screen offering phone-and-password login plus WeChat, QQ and Weibo sign-in, and the
 * receiver of WeChat SDK callbacks. Password login goes from attemptLogin to ApiClient with
 * LoginFunc and LoginSubscriber. A WeChat reply arrives in onResp, which starts OpenIdFetcher; its
 * callback opens the recommend-code dialog, leading to loginWithThirdPlatform. Each request kind
 * keeps its own Subscriber and ProgressDialog fields, which this package's helper classes reach
 * through package-private methods. onDestroy unsubscribes all of them, and a local "login_action"
 * broadcast finishes the screen.
 */
package com.j365.finance.wxapi;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.j365.finance.FApplication;
import com.j365.finance.MainActivity;
import com.j365.finance.R;
import com.j365.finance.account.RegisterActivity;
import com.j365.finance.base.BaseActivity;
import com.j365.module.bean.LoginInfo;
import com.j365.module.bean.Params;
import com.j365.module.bean.UserInfo;
import com.j365.module.network.ApiClient;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.callevex.ui.widget.ToastUtils;

import rx.Subscriber;

public class WXEntryActivity extends BaseActivity implements View.OnClickListener, IWXAPIEventHandler {

    public static final String TAG = WXEntryActivity.class.getSimpleName();
    
    @Bind(R.id.login_phone) EditText mLoginPhone;
    @Bind(R.id.login_pwd) EditText mLoginPwd;
    @Bind(R.id.weichat) ImageView mWeichat;
    
    @Bind(R.id.forget_pwd) TextView mForgetPwd;
    @Bind(R.id.modify) TextView mRegister;
    @Bind(R.id.login) Button mLogin;
    
    @Bind(R.id.qq_login) ImageView mQqLogin;
    @Bind(R.id.weibo_login) ImageView mWeiboLogin;
    
    /**
     * Each dialog is created anew on every show and set to null on dismiss, so dismissing when
     * nothing is shown does nothing.
     */
    private ProgressDialog loginProgress;
    private ProgressDialog userInfoProgress;
    private ProgressDialog thirdPlatformProgress;
    
    private String loginMessage;
    private String userInfoMessage;
    private String thirdPlatformMessage;

    private IWXAPI wxApi;
    FApplication app;
    
    /**
     * Shared across instances. It stays null until loginQq runs, and fetchQqUserInfo depends on it
     * having been set.
     */
    static com.tencent.tauth.c_2 tencent;
    private QqAuthListener qqListener;
    
    private com.sina.weibo.sdk.a.a_2 weiboAuth;
    com.sina.weibo.sdk.a.b_2 weiboToken;
    private com.sina.weibo.sdk.a.a.a_2 weiboSsoHandler;
    
    /**
     * A subscriber is reused while still subscribed and replaced once unsubscribed, because an
     * unsubscribed rx Subscriber receives no further events.
     */
    private Subscriber<LoginInfo> loginSubscription;
    private Subscriber<UserInfo> userInfoSubscription;
    private Subscriber<LoginInfo> thirdPlatformSubscription;
    
    /**
     * Created in onCreate on the main thread, so Runnables posted from OpenIdFetcher's worker
     * thread run there.
     */
    Handler handler;

    /**
     * Registered in onCreate and unregistered in onDestroy through LocalBroadcastManager, so it
     * hears only in-app broadcasts.
     */
    BroadcastReceiver loginReceiver = new LoginReceiver(this);

    /**
     * Asks WeChat for the snsapi_userinfo scope. The reply does not return here; it reaches onResp
     * when the SDK's intent is passed to handleIntent.
     */
    private void loginWechat() {
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo"; 
        req.state = "wechat_sdk_demo_test";
        showThirdPlatformProgress();
        wxApi.sendReq(req);
        dismissThirdPlatformProgress();
    }
    
    /**
     * Shows the third-party progress dialog, then creates the shared tencent instance and passes
     * it this activity and qqListener. Results come back through onActivityResult.
     */
    private void loginQq() {
        showThirdPlatformProgress();
        tencent = com.tencent.tauth.c_2.a("YOUR_QQ_APP_ID", getApplicationContext());
        tencent.a(this, "examplecorp", qqListener);
    }
    
    /**
     * Builds a new weiboAuth and SSO handler on each call. The handler is kept in weiboSsoHandler
     * so onActivityResult can forward results to it, and it is given a WeiboAuthListener for this
     * activity.
     */
    private void loginWeibo() {
        showThirdPlatformProgress();
        weiboAuth = new com.sina.weibo.sdk.a.a_2(this, "YOUR_WEIBO_APP_KEY", "http://www.baidu.com",
                "email,direct_messages_read,direct_messages_write,"
                + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                + "follow_app_official_microblog," + "invitation_write");
        weiboSsoHandler = new com.sina.weibo.sdk.a.a.a_2(this, weiboAuth);
        weiboSsoHandler.a(new WeiboAuthListener(this));
    }
    
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // request codes of the QQ login, everything else goes to the Weibo handler
        if (requestCode == 11101 
                || requestCode == 10102) {
            com.tencent.tauth.c_2.a(requestCode, resultCode, data, qqListener);
        } else {
            // weiboSsoHandler stays null until loginWeibo has run, so results arriving before then
            // are dropped.
            if (weiboSsoHandler != null) {
                weiboSsoHandler.a(requestCode, resultCode, data);
            }
        }
    }
    
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        // Binding must follow setContentView, and the click listeners set below depend on the
        // bound fields.
        ButterKnife.bind(this);
        
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        }
        // Registering and then handling the launch intent lets an intent that carries a WeChat
        // reply be dispatched to onReq or onResp.
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);

        app = (FApplication) getApplication();

        loginMessage = getResources().getString(R.string.on_login);
        userInfoMessage = getResources().getString(R.string.on_get_userinfo);
        thirdPlatformMessage = getResources().getString(R.string.on_get_third_platform_info);
        
        qqListener = new QqAuthListener(this);
        handler = new Handler();
        
        mLogin.setOnClickListener(this);
        mRegister.setOnClickListener(this);
        mQqLogin.setOnClickListener(this);
        mWeiboLogin.setOnClickListener(this);
        mWeichat.setOnClickListener(this);
        mForgetPwd.setOnClickListener(this);
        
        IntentFilter loginFilter = new IntentFilter();
        loginFilter.addAction("login_action");

        LocalBroadcastManager.getInstance(this).registerReceiver(loginReceiver, loginFilter);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Subscriptions are cancelled first so pending results stop reaching this activity. All
        // three dialogs are then dismissed so none stays attached to the finished window.
        cancelRequests();
        dismissLoginProgress();
        dismissUserInfoProgress();
        dismissThirdPlatformProgress();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginReceiver);
    }
    
    /**
     * A field is unsubscribed and nulled only while it is still active. Either way, the next
     * request builds a fresh subscriber, because the reuse checks also treat an unsubscribed one
     * as absent.
     */
    private void cancelRequests() {
        if (loginSubscription != null && !loginSubscription.isUnsubscribed()) {
            loginSubscription.unsubscribe();
            loginSubscription = null;
        }
        if (thirdPlatformSubscription != null && !thirdPlatformSubscription.isUnsubscribed()) {
            thirdPlatformSubscription.unsubscribe();
            thirdPlatformSubscription = null;
        }
        if (userInfoSubscription != null && !userInfoSubscription.isUnsubscribed()) {
            userInfoSubscription.unsubscribe();
            userInfoSubscription = null;
        }
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new intent. A missing MOBILE_PHONE extra
        // gives null, which setText shows as an empty field. Any WeChat reply in the intent is
        // also dispatched to onResp.
        setIntent(intent);
        String phone = getIntent().getStringExtra("MOBILE_PHONE");
        wxApi.handleIntent(intent, this);
        if (mLoginPhone != null) {
            mLoginPhone.setText(phone);
            mLoginPwd.requestFocus();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }
    
    @Override
    public void onResp(BaseResp resp) {
        // Only SendAuth responses are handled. The openid is fetched on a new thread because
        // OkHttp's execute blocks. Any other response type finishes the activity.
        if (resp instanceof SendAuth.Resp) {
            SendAuth.Resp authResp = (SendAuth.Resp) resp;
            showThirdPlatformProgress();
            new Thread(new OpenIdFetcher(this, authResp)).start();
        } else {
            finish();
        }
    }

    private void attemptLogin() {
        // Checks run in order on the trimmed text: both fields non-empty, then phone format, then
        // password format, and the first failure shows its toast and stops. For example, a valid
        // phone with a blank password shows name_pwd_cannot_be_null.
        final String phone = mLoginPhone.getEditableText().toString().trim();
        final String password = mLoginPwd.getEditableText().toString().trim();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
            ToastUtils.showToast(this, R.string.name_pwd_cannot_be_null, Toast.LENGTH_SHORT);
        } else if (!ApiClient.isPhoneValid(phone)) {
            ToastUtils.showToast(this, R.string.error_phone_number_fomat, Toast.LENGTH_SHORT);
        } else if (!ApiClient.isPasswordValid(password)) {
            ToastUtils.showToast(this, R.string.error_password_format, Toast.LENGTH_SHORT);
        } else {
            showLoginProgress();
            if (loginSubscription == null || loginSubscription.isUnsubscribed()) {
                loginSubscription = new LoginSubscriber(this);
            }
            
            Params.Login req = new Params.Login(phone, password);
            req.usertype = Params.Login.TYPE_USER;
            ApiClient.request(req, new LoginFunc(this), loginSubscription);
        }
    }
    
    private void startRegisterActivity() {
        startActivity(new Intent(this, RegisterActivity.class));
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.login:
            attemptLogin();
            break;
        case R.id.forget_pwd:
            // forget_pwd and modify both open RegisterActivity and differ only in the pending
            // state set on app beforehand: 2 here, 0 for modify.
            app.setPendingState(2);
            startRegisterActivity();
            break;
        case R.id.modify:
            app.setPendingState(0);
            startRegisterActivity();
            break;
        case R.id.weichat:
            loginWechat();
            break;
        case R.id.qq_login:
            loginQq();
            break;
        case R.id.weibo_login:
            loginWeibo();
            break;
        default:
            break;
        }
    }
    
    /**
     * Not cancelable, so the dialog stays up until dismissLoginProgress runs. Called from
     * attemptLogin and from RecommendCodeClickListener.
     */
    final void showLoginProgress() {
        loginProgress = new ProgressDialog(this);
        loginProgress.setCancelable(false);
        loginProgress.setMessage(loginMessage);
        loginProgress.show();
    }
    
    final void dismissLoginProgress() {
        if (loginProgress != null) {
            loginProgress.dismiss();
            loginProgress = null;
        }
    }
    
    private void showUserInfoProgress() {
        userInfoProgress = new ProgressDialog(this);
        userInfoProgress.setCancelable(false);
        userInfoProgress.setMessage(userInfoMessage);
        userInfoProgress.show();
    }
    
    final void dismissUserInfoProgress() {
        if (userInfoProgress != null) {
            userInfoProgress.dismiss();
            userInfoProgress = null;
        }
    }
    
    private void showThirdPlatformProgress() {
        thirdPlatformProgress = new ProgressDialog(this);
        thirdPlatformProgress.setCancelable(false);
        thirdPlatformProgress.setMessage(thirdPlatformMessage);
        thirdPlatformProgress.show();
    }
    
    final void dismissThirdPlatformProgress() {
        if (thirdPlatformProgress != null) {
            thirdPlatformProgress.dismiss();
            thirdPlatformProgress = null;
        }
    }
    
    /**
     * The positive button gets every profile value through RecommendCodeClickListener, which reads
     * the typed code later. The WeChat path passes only the openid, with null for the rest.
     */
    final void showRecommendCodeDialog(final String platformId, String username, String nickname, 
            String portrait, String district) {
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.input_recommend_code,
                null);
        new AlertDialog.Builder(this)
            .setTitle(R.string.recommend_code)
            .setView(dialogView)
            .setPositiveButton(R.string.confirm, 
                    new RecommendCodeClickListener(this, dialogView, platformId, username, 
                            nickname, portrait, district))
            .setNegativeButton(R.string.cancel, new CancelClickListener(this))
            .show();
    }
    
    final void loginWithThirdPlatform(final String recommcode, String platformId, String username, 
            String nickname, String portrait, String district) {
        if (thirdPlatformSubscription == null || thirdPlatformSubscription.isUnsubscribed()) {
            thirdPlatformSubscription = new ThirdPlatformLoginSubscriber(this);
        }
        
        Params.LoginWithThirdPlatform req = new Params.LoginWithThirdPlatform(platformId);
        
        // A null or empty recommcode leaves req.recommcode untouched rather than setting an empty
        // value. The profile fields below are copied as given, nulls included.
        if (!TextUtils.isEmpty(recommcode)) {
            req.recommcode = recommcode;
        }
        
        req.username = username;
        req.nickname = nickname;
        req.portrait = portrait;
        req.district = district;
        
        ApiClient.request(req, new ThirdPlatformLoginFunc(this), thirdPlatformSubscription);
    }
    
    /**
     * loginInfo.data must be non-null because userid and token are read from it. The subscriber is
     * built with the first loginInfo and reused while active, so a second call during a running
     * request keeps the earlier loginInfo.
     */
    final void fetchUserInfo(final LoginInfo loginInfo, int usertype) {
        showUserInfoProgress();
        if (userInfoSubscription == null || userInfoSubscription.isUnsubscribed()) {
            userInfoSubscription = new UserInfoSubscriber(this, loginInfo);
        }
        
        Params.GetUserInfo userInfoReq = new Params.GetUserInfo(loginInfo.data.userid, 
                loginInfo.data.token);
        userInfoReq.usertype = usertype;
        ApiClient.request(userInfoReq, new UserInfoFetcher(this), userInfoSubscription);
    }
    
    /**
     * Keeps finish from running twice when the broadcast arrives after finishing has already
     * begun.
     */
    final void finishSafely() {
        if (!isFinishing()) {
            finish();
        }
    }
    
    final void startMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing here means Back from the main screen does not return to login.
        finish();
    }
    
    /**
     * Requires tencent to have been set by loginQq. The object built from tencent.c() is given a
     * QqUserInfoListener for this activity.
     */
    final void fetchQqUserInfo() {
        com.tencent.connect.a_2 qqUserInfo = new com.tencent.connect.a_2(this, tencent.c());
        qqUserInfo.a(new QqUserInfoListener(this));
    }
    
}
