/*
 * Hosts the registration and password flow. It reads the phone passed by start and sets the title
 * from the application's pending state. It wires the back button and places InputPhoneFragment in
 * the content container. Later steps swap fragments in that container through showFragment, so the
 * nav button's onBackPressed either pops a step or closes the screen.
 */
package com.j365.finance.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.j365.finance.FApplication;
import com.j365.finance.R;
import com.j365.finance.base.BaseActivity;
import com.callevex.ui.widget.RateLayout;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = RegisterActivity.class.getSimpleName();

    private FApplication mApplication;

    private String mobilePhone;
    @Bind(R.id.nav_btn)
    RateLayout mNavBtn;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.navigation)
    ImageView mNavigation;

    /**
     * The phone is put under MOBILE_PHONE, the key onCreate reads; a null phone simply reads back
     * as null.
     */
    public static void start(Context context, String phone) {
        Intent starter = new Intent(context, RegisterActivity.class);
        starter.putExtra("MOBILE_PHONE", phone);
        context.startActivity(starter);
    }

    /**
     * replace removes whatever fragment is in the container; with addToBackStack true, back
     * restores the previous one.
     */
    void showFragment(Fragment toFragment, boolean addToBackStack) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.content, toFragment);
        if (addToBackStack) transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_btn:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register);
        ButterKnife.bind(this);
        mobilePhone = getIntent().getStringExtra("MOBILE_PHONE");
        mApplication = (FApplication) getApplication();

        // Any value other than 1 or 2, including 0, falls through to the register title.
        int state = mApplication.getPendingState();
        switch (state) {
            case 1://修改密码
                mTitle.setText(R.string.modify_password);
                break;
            case 2://忘记密码
                mTitle.setText(R.string.forget_pwd_title);
                break;
            default://注册
                mTitle.setText(R.string.register);
                break;
        }

        mNavBtn.setOnClickListener(this);

        // The first step is not added to the back stack, so pressing back from it finishes the
        // activity.
        showFragment(InputPhoneFragment.newInstance(mobilePhone), false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
