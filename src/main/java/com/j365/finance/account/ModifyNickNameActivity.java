/*
 * Lets the user edit their nickname and save it to the account. onCreate puts the nickname passed
 * to start into the edit box, wires the back and save buttons, and then attaches a NickNameWatcher
 * to the box. saveNickName checks the text, shows a non-cancelable progress dialog and sends the
 * new name, and ModifyNickNameFunc and ModifyNickNameSubscriber take the reply. loadUserInfo
 * fetches the user again with the credentials cached in onCreate.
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

public class ModifyNickNameActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = ModifyNickNameActivity.class.getSimpleName();

    String nickName;
    /**
     * Cached once in onCreate; saveNickName takes the userid from here but reads the token from
     * the application again.
     */
    UserInfo.Data userInfo;
    FApplication app;

    ProgressDialog progressDialog;

    @Bind(R.id.navigation)
    ImageView mNavigation;
    @Bind(R.id.nav_btn)
    RateLayout mNavBtn;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.save)
    Button mSave;
    @Bind(R.id.user_name)
    EditText mNickName;

    /**
     * An empty box only shows a toast, and no request is sent.
     */
    private void saveNickName() {
        String name = mNickName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(this, R.string.nick_name_not_null, Toast.LENGTH_SHORT);
        } else {
            progressDialog = new ProgressDialog(ModifyNickNameActivity.this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getResources().getString(R.string.on_save));
            progressDialog.show();
            // Only the fourth field, the nickname, is set; the other three after userid are null.
            Params.ModifyAccountInfo request = new Params.ModifyAccountInfo(userInfo.userid, null, null, name, null);
            request.token = app.getUserData().token;
            ApiClient.modifyAccountInfo(request, new ModifyNickNameFunc(this), new ModifyNickNameSubscriber(this));
        }
    }

    public static void start(Context context, String nickName) {
        Intent intent = new Intent(context, ModifyNickNameActivity.class);
        intent.putExtra("NICK_NAME", nickName);
        context.startActivity(intent);
    }

    /**
     * Uses the snapshot taken in onCreate, so userid, usertype and token are the ones in place
     * when the screen opened.
     */
    final void loadUserInfo() {
        Params.GetUserInfo request = new Params.GetUserInfo(userInfo.userid, null);
        request.usertype = userInfo.usertype;
        request.token = userInfo.token;
        ApiClient.getUserInfo(request, new ModifyNickNameFetchUserFunc(this), new ModifyNickNameUserInfoSubscriber(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_btn:
                onBackPressed();
                break;
            case R.id.save:
                saveNickName();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modify_nickname);
        ButterKnife.bind(this);
        app = (FApplication) getApplication();
        userInfo = app.getUserData();
        nickName = getIntent().getStringExtra("NICK_NAME");
        mTitle.setText(R.string.modify_nickname);
        // The text is set before the watcher is attached below, so filling the box here does not
        // reach NickNameWatcher.
        mNickName.setText(nickName);
        //默认情况下 如果用户没有输入 需要关闭保存
        mNavBtn.setOnClickListener(this);
        mSave.setOnClickListener(this);
        mNickName.requestFocus();
        // A nickname passed in makes the save button start disabled; with none, the button keeps
        // the state the layout gives it.
        if (nickName != null) {
            mSave.setEnabled(false);
        }
        //监听输入变化
        mNickName.addTextChangedListener(new NickNameWatcher(this));
    }
}
