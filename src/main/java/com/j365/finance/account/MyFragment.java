/*
 * Shows the account page: the user's avatar, nickname and membership expiry, plus rows that start
 * the account, favorites, test-record, browse-history, reply and settings activities. onCreateView
 * inflates and binds the layout and routes each row's click to onClick, which dispatches on view
 * id. The profile is read from the application's stored user data each time the fragment resumes,
 * using the app reference set in onActivityCreated. Because of that, the header shows changes made
 * on the screens it opens once the user comes back.
 */
package com.j365.finance.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.j365.finance.FApplication;
import com.j365.finance.R;
import com.j365.finance.event.Utils;
import com.j365.finance.setting.SettingActivity;
import com.j365.module.bean.UserInfo;
import com.callevex.ui.widget.ToastUtils;

import java.text.SimpleDateFormat;

/**
 * A simple {@link Fragment} subclass.
 */
public class MyFragment extends Fragment implements View.OnClickListener {

    @Bind(R.id.setting)
    LinearLayout mSetting;
    @Bind(R.id.account_info)
    LinearLayout mAccountInfo;
    @Bind(R.id.my_collect)
    LinearLayout mMyCollection;
    @Bind(R.id.my_record)
    LinearLayout mMyRecord;
    @Bind(R.id.my_cache)
    LinearLayout mMyCache;
    @Bind(R.id.avatar)
    SimpleDraweeView mAvatar;
    @Bind(R.id.user_name)
    TextView mUserName;
    @Bind(R.id.history_browse)
    LinearLayout mHistoryBrowse;
    @Bind(R.id.member_deadline)
    TextView mMemberDeadline;

    SimpleDateFormat dateFormat;


    UserInfo.Data userInfo;

    FApplication app;

    public static final String TAG = MyFragment.class.getSimpleName();

    public MyFragment() {

    }

    private void openBrowseHistory() {
        startActivity(new Intent(getActivity(), MyBrowseHistoryActivity.class));
    }

    /**
     * Starts the activity through the host only while one is attached; getActivity returns null
     * once the fragment is detached.
     */
    private void openAccountCenter() {
        Activity context = getActivity();
        if (context != null) {
            Intent i = new Intent(context, AccountCenterActivity.class);
            context.startActivity(i);
        }
    }

    private void openTestRecord() {
        Activity context = getActivity();
        if (context != null) {
            Intent i = new Intent(context, MyOnlineTestRecordActivity.class);
            context.startActivity(i);
        }
    }

    private void openFavorites() {
        Activity context = getActivity();
        if (context != null) {
            Intent i = new Intent(context, FavoriteCourseListActivity.class);
            context.startActivity(i);
        }
    }

    private void openSettings() {
        Activity context = getActivity();
        if (context != null) {
            Intent i = new Intent(context, SettingActivity.class);
            context.startActivity(i);
        }
    }


    private void refreshUserInfo() {
        // Re-reads the user data on every call instead of keeping the earlier copy, so edits made
        // elsewhere show up here.
        userInfo = app.getUserData();
        Utils.loadImage(mAvatar, userInfo.portrait, 60, 60);
        mUserName.setText(userInfo.nickname);

        // The expiry line is filled only when memberdeadline is non-empty; otherwise the view
        // keeps whatever text it already had.
        if (!TextUtils.isEmpty(userInfo.memberdeadline)) {
            // Only the first ten characters are kept, so a value shaped yyyy-MM-dd HH:mm:ss passes
            // just its yyyy-MM-dd part into the member_expire format string.
            mMemberDeadline.setText(String.format(getResources().getString(R.string.member_expire), userInfo.memberdeadline.substring(0, 10)));
        }


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // app is set here, before onResume first runs, which is when refreshUserInfo needs it.
        app = (FApplication) getActivity().getApplication();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.account_info:
                openAccountCenter();
                break;
            case R.id.my_collect:
                openFavorites();
                break;
            case R.id.my_record:
                openTestRecord();
                break;
            case R.id.my_cache:
                // The cache row opens nothing; it only shows a short function_not_open toast.
                ToastUtils.showToast(getActivity(), R.string.function_not_open, Toast.LENGTH_SHORT);
                break;
            case R.id.history_browse:
                openBrowseHistory();
                break;
            // my_reply has no bound field; its listener is attached through findViewById in
            // onCreateView.
            case R.id.my_reply:
                startActivity(new Intent(getActivity(), MyReplyListActivity.class));
                break;
            case R.id.setting:
                openSettings();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.my, container, false);
        // Binds against v rather than the activity because the views live in this fragment's
        // inflated layout; onDestroyView undoes this.
        ButterKnife.bind(MyFragment.this, v);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        mAccountInfo.setOnClickListener(this);
        mMyCollection.setOnClickListener(this);
        mMyRecord.setOnClickListener(this);
        mMyCache.setOnClickListener(this);
        mSetting.setOnClickListener(this);
        mHistoryBrowse.setOnClickListener(this);
        v.findViewById(R.id.my_reply).setOnClickListener(this);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields so the fragment does not hold on to the destroyed view
        // hierarchy while the fragment object lives on.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so the header stays current after returning from any of the screens
        // this page opens.
        refreshUserInfo();

    }
}
