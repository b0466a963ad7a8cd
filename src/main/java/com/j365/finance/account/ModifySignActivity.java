/*
 * Edits the user's personal signature and saves it to the account. onCreate puts the signature
 * passed to start into both the hint and the box, wires the back and save buttons, and then
 * attaches a SignWatcher. saveSign rejects empty text, shows a non-cancelable progress dialog and
 * sends the new signature, and ModifySignFunc and ModifySignSubscriber take the reply.
 * loadUserInfo fetches the user again with the credentials cached in onCreate.
 */
package com.j365.finance.account;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.j365.module.bean.Params;
import com.j365.module.bean.UserInfo;
import com.j365.module.network.ApiClient;
import com.callevex.ui.widget.RateLayout;
import com.callevex.ui.widget.ToastUtils;

public class ModifySignActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = ModifySignActivity.class.getSimpleName();

    FApplication app;
    /**
     * The signature from the PERSON_SIGN extra, or null when start was given null.
     */
    String sign;
    UserInfo.Data userInfo;
    ProgressDialog progressDialog;

    @Bind(R.id.navigation)
    ImageView mNavigation;
    @Bind(R.id.nav_btn)
    RateLayout mNavBtn;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.save)
    Button mSave;
    @Bind(R.id.person_sign)
    EditText mPersonSign;


    private void saveSign() {
        String personSign = mPersonSign.getText().toString();
        // Empty text only shows a toast, and no request is sent.
        if (TextUtils.isEmpty(personSign)) {
            ToastUtils.showToast(this, R.string.input_not_null, Toast.LENGTH_SHORT);
        } else {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getResources().getString(R.string.on_save));
            progressDialog.show();
            // The signature goes in the second argument, right after userid, and the other three
            // are null.
            Params.ModifyAccountInfo request = new Params.ModifyAccountInfo(userInfo.userid, personSign, null, null, null);
            // The token is read from the application again, not from the cached userInfo.
            request.token = app.getUserData().token;
            ApiClient.modifyAccountInfo(request, new ModifySignFunc(this), new ModifySignSubscriber(this));
        }
    }

    public static void start(Context context, String sign) {
        Intent intent = new Intent(context, ModifySignActivity.class);
        intent.putExtra("PERSON_SIGN", sign);
        context.startActivity(intent);
    }

    final void loadUserInfo() {
        Params.GetUserInfo request = new Params.GetUserInfo(userInfo.userid, null);
        request.usertype = userInfo.usertype;
        request.token = userInfo.token;
        ApiClient.getUserInfo(request, new ModifySignUserInfoFunc(this), new ModifySignUserInfoSubscriber(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_btn:
                onBackPressed();
                break;
            case R.id.save:
                saveSign();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modify_person_sign);
        ButterKnife.bind(this);
        app = (FApplication) getApplication();
        userInfo = app.getUserData();
        sign = getIntent().getStringExtra("PERSON_SIGN");
        // It is also set as the hint, so it still shows if the box is cleared.
        mPersonSign.setHint(sign);
        mTitle.setText(R.string.modify_person_sign);
        mNavBtn.setOnClickListener(this);
        mSave.setOnClickListener(this);
        // A signature passed in makes the save button start disabled; with none, the button keeps
        // the state the layout gives it.
        if (sign != null) {
            mSave.setEnabled(false);
        }
        // The text is filled in before the watcher is attached below, so this setText does not
        // reach SignWatcher.
        mPersonSign.setText(sign);
        mPersonSign.requestFocus();
        //注册一个输入变化监听
        mPersonSign.addTextChangedListener(new SignWatcher(this));
    }
}
