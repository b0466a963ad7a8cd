/*
 * Final step of the registration and password flow. It collects a password and an optional
 * recommend code, then either changes the password or registers the phone with the identify code
 * from its arguments, depending on the application's pending state. Each network step follows the
 * same pattern: show a non-cancelable progress dialog, reuse or create a subscriber, and send
 * params through ApiClient.request with a matching function. The subscribers are handed this
 * fragment and can call its package-visible login, fetchUserInfo, gotoMain and dismiss methods.
 * Live subscriptions are cancelled when the view is destroyed.
 */
package com.j365.finance.account;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.j365.finance.FApplication;
import com.j365.finance.MainActivity;
import com.j365.finance.R;
import com.j365.module.bean.Bean;
import com.j365.module.bean.LoginInfo;
import com.j365.module.bean.Params;
import com.j365.module.bean.UserInfo;
import com.j365.module.network.ApiClient;
import com.callevex.ui.widget.ToastUtils;

public class RegisterFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = RegisterFragment.class.getSimpleName();
    @Bind(R.id.register_pwd)
    EditText mRegisterPwd;
    @Bind(R.id.register)
    Button mRegister;
    @Bind(R.id.recommend_code)
    EditText mRecommendCode;
    private String mobilePhone;
    private String identifyCode;
    /**
     * Set in onActivityCreated; every method that reads the pending state or user data depends on
     * it, so none of them may run earlier.
     */
    FApplication app;

    /**
     * Register request state: the subscriber, the dialog text loaded in onActivityCreated, and the
     * dialog currently shown.
     */
    private rx.Subscriber<LoginInfo> registerSubscriber;
    private String registerMessage;
    private ProgressDialog registerDialog;

    /**
     * User-info request state, set up in the same way as the register fields above.
     */
    private rx.Subscriber<UserInfo> userInfoSubscriber;
    private String getUserInfoMessage;
    private ProgressDialog userInfoDialog;

    /**
     * Password-change request state; modifyPwdMessage also serves as the register dialog text when
     * a pending state is set.
     */
    private rx.Subscriber<Bean> modifyPwdSubscriber;
    private String modifyPwdMessage;
    private ProgressDialog modifyPwdDialog;

    /**
     * Login request state; unlike the others it has no stored message, since the text is read when
     * the dialog is shown.
     */
    private rx.Subscriber<LoginInfo> loginSubscriber;
    private ProgressDialog loginDialog;

    /**
     * onCreate reads the two arguments back under the same keys; a null phone or code makes
     * register stop with a toast.
     */
    public static RegisterFragment newInstance(String phone, String code) {
        RegisterFragment fragment = new RegisterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("MOBILE_PHONE", phone);
        bundle.putString("IDENTIFY_CODE", code);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the user-info request from the login result's userid and token. An unsubscribed
     * Subscriber receives nothing more, so a new one is created only when the old one is null or
     * already unsubscribed.
     */
    final void fetchUserInfo(final LoginInfo loginInfo) {
        showUserInfoDialog();

        if (userInfoSubscriber == null || userInfoSubscriber.isUnsubscribed()) {
            userInfoSubscriber = new RegisterUserInfoSubscriber(RegisterFragment.this, loginInfo);
        }
        Params.GetUserInfo params = new Params.GetUserInfo(loginInfo.data.userid, loginInfo.data.token);
        params.usertype = Params.TYPE_USER;
        ApiClient.request(params, new RegisterUserInfoFunc(RegisterFragment.this), userInfoSubscriber);
    }

    /**
     * Any nonzero pending state, such as 1 or 2, takes the password path; only 0 registers.
     */
    private void onSubmit() {
        int state = app.getPendingState();
        if (state != 0) {//修改密码
            modifyPassword();
        } else {//注册
            register();
        }
    }

    /**
     * Replaces loginDialog with a new non-cancelable dialog; dismissLoginDialog closes it and sets
     * the field back to null.
     */
    private void showLoginDialog() {
        loginDialog = new ProgressDialog(getActivity());
        loginDialog.setCancelable(false);
        loginDialog.setMessage(getResources().getString(R.string.on_login));
        loginDialog.show();
    }

    final void dismissLoginDialog() {
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog = null;
        }
    }

    /**
     * Logs in with the held phone and the text currently in the password field, so the view must
     * still be bound when this runs.
     */
    final void login() {
        showLoginDialog();

        if (loginSubscriber == null || loginSubscriber.isUnsubscribed()) {
            loginSubscriber = new RegisterLoginSubscriber(RegisterFragment.this);
        }
        Params.Login params = new Params.Login(mobilePhone, mRegisterPwd.getText().toString());
        params.usertype = Params.TYPE_USER;
        ApiClient.request(params, new LoginFunc(RegisterFragment.this),
                loginSubscriber);
    }

    /**
     * Only emptiness is checked here; the phone and identify code are sent as held. A new
     * subscriber is created on every call. userid and token are filled only when the application
     * holds a stored user; otherwise they keep the params defaults.
     */
    private void modifyPassword() {
        String password = mRegisterPwd.getEditableText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(getActivity(), R.string.pwd_cannot_null, Toast.LENGTH_SHORT);
            return;
        }

        showModifyPwdDialog();

        modifyPwdSubscriber = new RegisterModifyPasswordSubscriber(this);
        Params.ModifyPassword params = new Params.ModifyPassword(Params.TYPE_USER);
        if (app.getUserData() != null) {
            params.userid = app.getUserData().userid;
            params.token = app.getUserData().token;
        }
        params.mobilephone = mobilePhone;
        params.password = password;
        params.msgcode = identifyCode;
        ApiClient.request(params, new RegisterModifyPasswordFunc(RegisterFragment.this), modifyPwdSubscriber);
    }

    /**
     * Checks run in order: phone, identify code, empty password, password format. The first
     * failure shows its toast and returns before any dialog appears.
     */
    private void register() {
        if (TextUtils.isEmpty(mobilePhone)) {
            ToastUtils.showToast(getActivity(), R.string.phone_cannot_null, Toast.LENGTH_SHORT);
            return;
        }
        if (TextUtils.isEmpty(identifyCode)) {
            ToastUtils.showToast(getActivity(), R.string.identify_code_cannot_null, Toast.LENGTH_SHORT);
            return;
        }

        String password = mRegisterPwd.getEditableText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(getActivity(), R.string.pwd_cannot_null, Toast.LENGTH_SHORT);
            return;
        }
        if (!ApiClient.isValidPassword(password)) {
            ToastUtils.showToast(getActivity(), R.string.error_password_format, Toast.LENGTH_SHORT);
            return;
        }

        showRegisterDialog();

        if (registerSubscriber == null || registerSubscriber.isUnsubscribed()) {
            registerSubscriber = new RegisterSubscriber(RegisterFragment.this);
        }
        Params.Register params = new Params.Register(mobilePhone, password, identifyCode, Params.TYPE_USER);

        // The recommend code is set only when non-empty, so an empty field leaves recommcode at
        // its default.
        String recommendCode = mRecommendCode.getText().toString();
        if(!TextUtils.isEmpty(recommendCode)){
            params.recommcode =  recommendCode;
        }

        ApiClient.request(params, new RegisterFunc(RegisterFragment.this), registerSubscriber);
    }

    /**
     * Runs from onDestroyView and handles the register, user-info, password and login subscribers.
     */
    private void cancelRequests() {
        // Each subscriber is set to null after unsubscribe, so the next request creates a fresh
        // one.
        if (registerSubscriber != null && !registerSubscriber.isUnsubscribed()) {
            registerSubscriber.unsubscribe();
            registerSubscriber = null;
        }
        if (userInfoSubscriber != null && !userInfoSubscriber.isUnsubscribed()) {
            userInfoSubscriber.unsubscribe();
            userInfoSubscriber = null;
        }
        if (modifyPwdSubscriber != null && !modifyPwdSubscriber.isUnsubscribed()) {
            modifyPwdSubscriber.unsubscribe();
            modifyPwdSubscriber = null;
        }
        if (loginSubscriber != null && !loginSubscriber.isUnsubscribed()) {
            loginSubscriber.unsubscribe();
            loginSubscriber = null;
        }
    }

    /**
     * Sends login_action through the local broadcast manager, and only while the fragment is
     * attached.
     */
    final void sendLoginBroadcast() {
        Activity activity = getActivity();
        if (activity != null) {
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("login_action"));
        }
    }

    /**
     * When detached, nothing is shown and modifyPwdDialog keeps its previous value.
     */
    private void showModifyPwdDialog() {
        Activity activity = getActivity();
        if (activity != null) {
            modifyPwdDialog = new ProgressDialog(activity);
            modifyPwdDialog.setCancelable(false);
            modifyPwdDialog.setMessage(getResources().getString(R.string.on_modify_pwd));
            modifyPwdDialog.show();
        }
    }

    /**
     * Closes the dialog and clears the field only while attached; with no dialog it does nothing.
     */
    final void dismissModifyPwdDialog() {
        if (getActivity() != null) {
            if (modifyPwdDialog != null) {
                modifyPwdDialog.dismiss();
                modifyPwdDialog = null;
            }
        }
    }

    /**
     * The message is the on_get_userinfo text loaded in onActivityCreated; it is still null if
     * this runs before then.
     */
    private void showUserInfoDialog() {
        Activity activity = getActivity();
        if (activity != null) {
            userInfoDialog = new ProgressDialog(activity);
            userInfoDialog.setCancelable(false);
            userInfoDialog.setMessage(getUserInfoMessage);
            userInfoDialog.show();
        }
    }

    final void dismissUserInfoDialog() {
        if (getActivity() != null) {
            if (userInfoDialog != null) {
                userInfoDialog.dismiss();
                userInfoDialog = null;
            }
        }
    }

    /**
     * The text follows the pending state: nonzero shows modifyPwdMessage, 0 shows registerMessage.
     * register runs only at 0, so in practice registerMessage is shown on that path.
     */
    private void showRegisterDialog() {
        Activity activity = getActivity();
        if (activity != null) {
            registerDialog = new ProgressDialog(activity);
            registerDialog.setCancelable(false);
            int state = app.getPendingState();
            if (state != 0) {
                registerDialog.setMessage(modifyPwdMessage);
            } else {
                registerDialog.setMessage(registerMessage);
            }
            registerDialog.show();
        }
    }

    /**
     * Like the other dismiss methods, it clears the field so a later show creates a fresh dialog.
     */
    final void dismissRegisterDialog() {
        if (getActivity() != null) {
            if (registerDialog != null) {
                registerDialog.dismiss();
                registerDialog = null;
            }
        }
    }

    /**
     * The order matters: MainActivity is started and login_action is broadcast while the host
     * activity still exists, and only then is it finished. Nothing happens when the fragment is
     * detached.
     */
    void gotoMain() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, MainActivity.class);
            this.startActivity(intent);
            sendLoginBroadcast();
            activity.finish();
        }
    }

    /**
     * The pending state is read once here to set up the form: a nonzero state hides the
     * recommend-code field and relabels the button.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        app = (FApplication) getActivity().getApplication();
        Resources res = getResources();
        getUserInfoMessage = res.getString(R.string.on_get_userinfo);
        registerMessage = res.getString(R.string.on_register);
        modifyPwdMessage = res.getString(R.string.on_modify_pwd);

        if (app.getPendingState() != 0) {//修改密码
            mRecommendCode.setVisibility(View.GONE);
            mRegister.setText(R.string.modify_password);
        }else {//注册
            mRegister.setText(R.string.register);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register:
                onSubmit();
                break;
            default:
                break;
        }
    }

    /**
     * Without arguments, both identifyCode and mobilePhone stay null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            identifyCode = arguments.getString("IDENTIFY_CODE");
            mobilePhone = arguments.getString("MOBILE_PHONE");
        }
    }

    /**
     * Fields must be bound before the listener is set, because mRegister is only assigned by the
     * bind.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.register_info, container, false);
        ButterKnife.bind(this, view);

        mRegister.setOnClickListener(this);

        return view;
    }

    /**
     * Cancelling before unbind keeps late replies from calling methods such as login that read the
     * password field after it is cleared.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cancelRequests();
        ButterKnife.unbind(this);
    }
}
