/*
 * Takes a phone number, requires the protocol flag to be selected, and checks the number when next
 * is tapped. checkPhone validates the number locally, then queries the server while a progress
 * dialog is shown; CheckPhoneSubscriber receives the reply. goToIdentify and dismissProgress are
 * package-private, so classes in this package, such as that subscriber, can call them. In pending
 * state 1 the number comes from the arguments and cannot be edited.
 */
package com.j365.finance.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import rx.Subscriber;

import com.j365.finance.FApplication;
import com.j365.finance.R;
import com.j365.module.bean.CheckMoiblePhoneData;
import com.j365.module.bean.Params;
import com.j365.module.network.ApiClient;
import com.callevex.ui.widget.ToastUtils;

public class InputPhoneFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = InputPhoneFragment.class.getSimpleName();

    @Bind(R.id.phone_number) EditText mPhoneNumber;
	@Bind(R.id.protocol_flag) TextView mProtocolFlag;
    @Bind(R.id.show_protocol) ImageView mShowProtocol;
    @Bind(R.id.next) Button mNext;

	FApplication app;
	private String phone;
	private Subscriber<CheckMoiblePhoneData> subscription;
	private ProgressDialog progressDialog;

	public static InputPhoneFragment newInstance(String phoneNumber) {
		InputPhoneFragment f = new InputPhoneFragment();
		Bundle bundle = new Bundle();
		bundle.putString("MOBILE_PHONE", phoneNumber);
		f.setArguments(bundle);
		return f;
	}

	/**
	 * Read-only terms dialog. The close button has no listener, so it only dismisses the dialog,
	 * and back also cancels it.
	 */
	private void showProtocol() {
		new AlertDialog.Builder(getActivity())
				.setTitle(R.string.servce_title)
				.setMessage(R.string.servce_message)
				.setCancelable(true)
				.setNegativeButton(R.string.close, null)
				.show();
	}

	/**
	 * The selected state of the protocol view is the only record of agreement, and checkPhone
	 * reads it.
	 */
	private void toggleProtocol() {
		mProtocolFlag.setSelected(!mProtocolFlag.isSelected());
	}

	/**
	 * Does nothing when the host is not a RegisterActivity; otherwise it pushes
	 * GetIndentifyFragment for this number.
	 */
	final void goToIdentify(String phone) {
		FragmentActivity activity = getActivity();
		if (activity instanceof RegisterActivity) {
			((RegisterActivity) activity).showFragment(GetIndentifyFragment.newInstance(phone), true);
		}
	}

	private void checkPhone() {
		// This local phone, taken from the input, shadows the field that was set from the
		// arguments.
		String phone = mPhoneNumber.getEditableText().toString();
		// The checks run in order and stop at the first failure: agreement, then empty input, then
		// the ApiClient.isMobilePhone format check.
		if (!mProtocolFlag.isSelected()) {
			ToastUtils.showToast(getActivity(), R.string.please_agree_protocol, Toast.LENGTH_SHORT);
		} else if (TextUtils.isEmpty(phone)) {
			ToastUtils.showToast(getActivity(), R.string.phone_cannot_null, Toast.LENGTH_SHORT);
		} else if (!ApiClient.isMobilePhone(phone)) {
			ToastUtils.showToast(getActivity(), R.string.error_phone_number_fomat, Toast.LENGTH_SHORT);
		} else {
			showProgress();
			// A subscriber that is still subscribed is reused as is and keeps the phone it was
			// built with. A new one is created only when none exists or the old one has been
			// unsubscribed.
			if (subscription == null || subscription.isUnsubscribed()) {
				subscription = new CheckPhoneSubscriber(this, phone);
			}
			Params.CheckMobilePhone data = new Params.CheckMobilePhone(phone);
			data.usertype = Params.TYPE_USER;
			ApiClient.checkMobilePhone(data, new CheckPhoneFunc(this), subscription);
		}
	}

	private void showProgress() {
		Activity activity = getActivity();
		if (activity != null) {
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(activity);
			}
			progressDialog.setMessage(activity.getString(R.string.on_checking_phone));
			// Not cancelable, so the dialog stays on screen until dismissProgress is called.
			progressDialog.setCancelable(false);
			progressDialog.show();
		}
	}

	final void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			// Nulling it makes the next showProgress build a new dialog instead of reusing this
			// one.
			progressDialog = null;
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		app = (FApplication) getActivity().getApplication();
		// 状态 1：号码已给定，不可修改
		if (app.getPendingState() == 1) {
			mPhoneNumber.setEnabled(false);
			mPhoneNumber.setText(phone);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
            case R.id.protocol_flag:
				toggleProtocol();
                break;
            case R.id.show_protocol:
				showProtocol();
                break;
            case R.id.next:
				checkPhone();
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
		View v = inflater.inflate(R.layout.input_phone, container, false);
		ButterKnife.bind(this, v);

		mNext.setOnClickListener(this);
		mProtocolFlag.setOnClickListener(this);
		mShowProtocol.setOnClickListener(this);

		return v;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
		// Stops delivery of a pending check reply once the views are unbound.
		if (subscription != null) subscription.unsubscribe();
	}
}
