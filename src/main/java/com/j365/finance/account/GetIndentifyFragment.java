/*
 * Sends an SMS code to the phone number passed in and collects the code the user types.
 * onActivityCreated prepares the handler and the countdown task, then sends the first code at
 * once; the send button can send it again. The application's pending state chooses which request
 * is sent. A typed code moves a RegisterActivity host on to RegisterFragment.
 */
package com.j365.finance.account;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import rx.Subscriber;

import com.j365.finance.FApplication;
import com.j365.finance.R;
import com.j365.module.bean.IndentifyCode;
import com.j365.module.bean.Params;
import com.j365.module.network.ApiClient;
import com.callevex.ui.widget.ToastUtils;

public class GetIndentifyFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = GetIndentifyFragment.class.getSimpleName();

    @Bind(R.id.register_phone) EditText mRegisterPhone;
    @Bind(R.id.identify_code) EditText mIdentifyCode;
    @Bind(R.id.get_indentify_code) Button mGetIndentifyCode;
    @Bind(R.id.next_step) Button mNextStep;

	/**
	 * Package-private, so other classes in this package, such as IdentifyCountdownTask, can reach
	 * the handler, the remaining seconds and repeatText.
	 */
	Handler handler;
	int countdown;
	private Runnable countdownTask;
	String repeatText;
	private FApplication app;
	String sentCode;
	private String phone;

	public static GetIndentifyFragment newInstance(String phoneNumber) {
		GetIndentifyFragment f = new GetIndentifyFragment();
		Bundle bundle = new Bundle();
		bundle.putString("MOBILE_PHONE", phoneNumber);
		f.setArguments(bundle);
		return f;
	}

	/**
	 * Restarts the count at 60 and disables the send button before posting the task, so the button
	 * cannot start another request while the countdown is running.
	 */
	private void startCountdown() {
		countdown = 60;
		mGetIndentifyCode.setEnabled(false);
		handler.post(countdownTask);
	}

	private Subscriber<IndentifyCode> codeSubscription;

	/**
	 * An empty phone only shows a toast, with no countdown and no request.
	 */
	private void requestIdentifyCode() {
		if (TextUtils.isEmpty(phone)) {
			ToastUtils.showToast(getActivity(), R.string.phone_cannot_null, Toast.LENGTH_SHORT);
		} else {
			startCountdown();
			// A subscriber is reused while it is still subscribed. Once it is unsubscribed, RxJava
			// will not deliver to it again, so a new one is made.
			if (codeSubscription == null || codeSubscription.isUnsubscribed()) {
				codeSubscription = new RegisterCodeSubscriber(this);
			}
			Params.GetIdentifyCode data = new Params.GetIdentifyCode(phone);
			// Pending state 0 selects the registration template and any other state selects the
			// password-change one. State 2 never reaches here, because sendCode routes it
			// elsewhere.
			data.smstemplatetype = app.getPendingState() != 0 ? Params.GetIdentifyCode.MODIFY_PWD : Params.GetIdentifyCode.REGISTER;
			ApiClient.getIdentifyCode(data, new RegisterCodeFunc(this), codeSubscription);
		}
	}

	private Subscriber<IndentifyCode> forgetPwdSubscription;

	private void requestForgetPwdCode() {
		if (TextUtils.isEmpty(phone)) {
			ToastUtils.showToast(getActivity(), R.string.phone_cannot_null, Toast.LENGTH_SHORT);
		} else {
			startCountdown();
			if (forgetPwdSubscription == null || forgetPwdSubscription.isUnsubscribed()) {
				forgetPwdSubscription = new ForgetPwdCodeSubscriber(this);
			}
			Params.SendForgetPwdMsg params = new Params.SendForgetPwdMsg();
			params.usertype = Params.TYPE_USER;
			params.mobilephone = phone;

			ApiClient.sendForgetPwdMsg(params, new ForgetPwdMsgFunc(this), forgetPwdSubscription);
		}
	}

	/**
	 * Example: pending state 2 sends a forget-password message, while states 0 and 1 go to
	 * requestIdentifyCode.
	 */
	private void sendCode() {
		// 状态 2：找回密码
		if (app.getPendingState() == 2) {
			requestForgetPwdCode();
		} else {
			requestIdentifyCode();
		}
	}

	/**
	 * Only checks that some code was typed; the phone and code are passed on to RegisterFragment,
	 * and nothing happens if the host is not a RegisterActivity.
	 */
	private void verifyCode() {
		String verifyCode = mIdentifyCode.getText().toString();
		if (!TextUtils.isEmpty(verifyCode)) {
			FragmentActivity activity = getActivity();
			if (activity instanceof RegisterActivity) {
				((RegisterActivity) activity).showFragment(RegisterFragment.newInstance(phone, verifyCode), true);
			}
		} else {
			ToastUtils.showToast(getActivity(), R.string.identify_code_error, Toast.LENGTH_SHORT);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		repeatText = getResources().getString(R.string.repeat_get);
		app = (FApplication) getActivity().getApplication();
		countdown = 60;
		// The handler and countdownTask must exist before the sendCode call below, because
		// startCountdown posts the task on the handler.
		handler = new Handler();
		countdownTask = new IdentifyCountdownTask(this);
		sendCode();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
            case R.id.next_step:
				verifyCode();
                break;
            case R.id.get_indentify_code:
				sendCode();
                break;
            default:
                break;
        }
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = getArguments();
		if (arguments != null) {
			phone = arguments.getString("MOBILE_PHONE");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.get_identify, container, false);
		ButterKnife.bind(this, v);

		mNextStep.setOnClickListener(this);
		mGetIndentifyCode.setOnClickListener(this);

		return v;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}
}
