/*
 * Account settings screen that shows the signed-in user's profile, held by the application object,
 * and sends taps to profile editors, a password change, logout or a new avatar. onResume re-reads
 * the user data each time, so changes made in the editor screens appear on return. A new avatar
 * passes through chained activity results: a gallery pick (2021) or a camera shot (2102) goes to
 * the system crop, and the crop result (2103) uploads one fixed avatar file as multipart data with
 * the user id and token. Network calls go through ApiClient, with subscribers kept in fields,
 * reused while still subscribed and unsubscribed in onDestroy.
 */
package com.j365.finance.account;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.j365.finance.FApplication;
import com.j365.finance.R;
import com.j365.finance.base.BaseActivity;
import com.j365.finance.event.LogoutEvent;
import com.j365.finance.event.Utils;
import com.j365.finance.wxapi.WXEntryActivity;
import com.j365.module.bean.Bean;
import com.j365.module.bean.Params;
import com.j365.module.bean.UserInfo;
import com.j365.module.network.ApiClient;
import com.j365.module.network.MultipartPart;
import com.callevex.ui.widget.RateLayout;
import com.callevex.ui.widget.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;

public class AccountCenterActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = AccountCenterActivity.class.getSimpleName();
    @Bind(R.id.navigation)
    ImageView mNavigation;
    @Bind(R.id.nav_btn)
    RateLayout mNavBtn;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.avatar_group)
    LinearLayout mAvatarGroup;
    @Bind(R.id.user_name)
    TextView mUserName;
    @Bind(R.id.personal_sign)
    LinearLayout mPersonalSign;
    @Bind(R.id.place)
    LinearLayout mPlace;
    @Bind(R.id.email)
    LinearLayout mEmail;
    @Bind(R.id.password)
    LinearLayout mPassword;
    @Bind(R.id.avatar)
    SimpleDraweeView mAvatar;
    @Bind(R.id.nick_name_txt)
    TextView mNickNameTxt;
    @Bind(R.id.sign_txt)
    TextView mSignTxt;
    @Bind(R.id.district)
    TextView mDistrict;
    @Bind(R.id.nick_name)
    LinearLayout mNickName;
    @Bind(R.id.logout)
    Button mLogout;
    @Bind(R.id.member_deadline)
    TextView mMemberDeadline;
    SimpleDateFormat dateFormat;
    Dialog photoDialog;

    FApplication app;

    /**
     * Snapshot of the application's user data, taken again on every onResume; the methods that
     * read userid, token, nickname or signature from it need it to be set by then.
     */
    UserInfo.Data userInfo;

    /**
     * Does nothing when the application has no user data, leaving the views as they were.
     */
    private void refreshUserInfo() {
        userInfo = app.getUserData();
        if (userInfo != null) {
            loadAvatar();
            // Only the first ten characters of memberdeadline are put into the member_expire
            // format string, so the value is expected to be at least ten characters long, with the
            // date part first.
            if (!TextUtils.isEmpty(userInfo.memberdeadline)) {
                mMemberDeadline.setText(String.format(getResources().getString(R.string.member_expire), userInfo.memberdeadline.substring(0, 10)));
            }
            // TextUtils.isEmpty treats both null and "" as empty, so the username is shown
            // whenever no nickname is set.
            if(TextUtils.isEmpty(userInfo.nickname)){
                mNickNameTxt.setText(userInfo.username);
            }else {
                mNickNameTxt.setText(userInfo.nickname);
            }
            mSignTxt.setText(userInfo.signature);
            mDistrict.setText(userInfo.district);
            mUserName.setText(userInfo.nickname);
        }
    }

    /**
     * Loads only when user data, the avatar view and a portrait address are all present, asking
     * Utils.loadImage for 60 by 60.
     */
    final void loadAvatar() {
        if (userInfo != null && mAvatar != null && userInfo.portrait != null) {
            Utils.loadImage(mAvatar, userInfo.portrait, 60, 60);
        }
    }

    rx.Subscriber<UserInfo> userInfoSubscription;

    /**
     * The request is built from the current userInfo, so refreshUserInfo must have set it to
     * non-null first. AccountCenterUserInfoFunc and the subscriber both receive this activity.
     */
    final void fetchUserInfo() {
        // An RxJava Subscriber that has unsubscribed receives no further events, so a new one is
        // made after that and otherwise the existing one is reused.
        if (userInfoSubscription == null || userInfoSubscription.isUnsubscribed()) {
            userInfoSubscription = new AccountCenterUserInfoSubscriber(this);
        }

        Params.GetUserInfo param = new Params.GetUserInfo();
        param.userid = userInfo.userid;
        param.usertype = userInfo.usertype;
        param.token = userInfo.token;

        ApiClient.request(param, new AccountCenterUserInfoFunc(this), userInfoSubscription);
    }

    rx.Subscriber<Bean> uploadSubscription;

    /**
     * Sends one multipart request with three parts: the file under the field name avatar.jpg, then
     * userid and token as text parts taken from userInfo.
     */
    private void uploadAvatar(File file) {
        if (uploadSubscription == null || uploadSubscription.isUnsubscribed()) {
            uploadSubscription = new AccountAvatarSubscriber(this);
        }
        MultipartPart portrait = new MultipartPart();
        portrait.file = file;
        portrait.name = "avatar.jpg";
        portrait.fileName = "avatar.jpg";

        MultipartPart userid = new MultipartPart();
        userid.isText = true;
        userid.name = "userid";
        userid.value = userInfo.userid;

        MultipartPart token = new MultipartPart();
        token.isText = true;
        token.name = "token";
        token.value = userInfo.token;

        ApiClient.upload(new MultipartPart[]{portrait, userid, token}, new AccountCenterRequestFunc(this), uploadSubscription);
    }

    private void logout() {
        app.logout();
        // The LogoutEvent is posted after the application state is cleared. WXEntryActivity
        // is then started and this activity finishes, so Back does not return here.
        org.greenrobot.eventbus.EventBus.getDefault().post(new LogoutEvent());
        startActivity(new Intent(this, WXEntryActivity.class));
        finish();
    }

    private void openModifyDistrict() {
        startActivity(new Intent(this, ModifyDistrictActivity.class));
    }

    private void openModifyNickName() {
        ModifyNickNameActivity.start(this, userInfo.nickname);
    }

    private void openModifySign() {
        ModifySignActivity.start(this, userInfo.signature);
    }

    /**
     * A new Dialog is built on every call. Its two buttons use this activity as listener, so their
     * taps arrive in onClick under photo_album and camera.
     */
    private void showAvatarChooser() {
        photoDialog = new Dialog(this, R.style.ChooseDialogStyle);
        photoDialog.setContentView(R.layout.update_avatar_choose);
        photoDialog.show();
        photoDialog.findViewById(R.id.photo_album).setOnClickListener(this);
        photoDialog.findViewById(R.id.camera).setOnClickListener(this);
    }

    /**
     * Every step of the avatar flow calls this to reach the same path. With storage mounted it is
     * avatar.jpg under /Android/data/cache/ plus the package name on external storage; otherwise
     * it is avatar.jpg in the app's cache directory. If the storage state changes between the
     * camera, crop and upload steps, they use different files.
     */
    private File getAvatarFile() {
        File directory;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            directory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/cache/" + getPackageName());
            if (!directory.exists()) {
                directory.mkdirs();
            }
        } else {
            directory = new File(getCacheDir().getAbsolutePath());
        }
        return new File(directory.getAbsolutePath() + File.separator + "avatar.jpg");
    }

    private Uri getAvatarUri() {
        return Uri.fromFile(getAvatarFile());
    }

    /**
     * Removes the shared avatar file only if it exists.
     */
    final void deleteAvatarFile() {
        File avatar = getAvatarFile();
        if (avatar.exists()) {
            avatar.delete();
        }
    }

    /**
     * The result comes back in onActivityResult under 2021 and carries the chosen image's Uri.
     */
    public void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 2021);
    }

    /**
     * Asks the system crop activity for a square (aspect 1 by 1) 300 by 300 JPEG written to the
     * shared avatar Uri; the result arrives under 2103. For a camera shot the input and output Uri
     * are the same file, so the crop overwrites the photo.
     */
    public void cropImage(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("output", getAvatarUri());
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 2103);
    }

    /**
     * EXTRA_OUTPUT makes the camera write the photo to the shared avatar file, which is why case
     * 2102 crops getAvatarUri rather than reading the returned Intent.
     */
    public void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getAvatarUri());
        startActivityForResult(intent, 2102);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick, shot or crop ends the flow here and uploads nothing.
        if (resultCode != RESULT_OK) return;
        // 2021: picked from gallery, 2102: taken by camera, 2103: cropped
        switch (requestCode) {
            case 2021:
                // A gallery result with no Intent is ignored, since the picked image's Uri is read
                // from it.
                if (data != null) {
                    cropImage(data.getData());
                }
                break;
            case 2102:
                cropImage(getAvatarUri());
                break;
            case 2103:
                // Reads the crop output from the file given as the crop's output, not from the
                // bitmap requested by return-data.
                uploadAvatar(getAvatarFile());
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_btn:
                onBackPressed();
                break;
            case R.id.avatar_group:
                showAvatarChooser();
                break;
            case R.id.nick_name:
                openModifyNickName();
                break;
            case R.id.personal_sign:
                openModifySign();
                break;
            case R.id.place:
                openModifyDistrict();
                break;
            case R.id.password:
                // Users with usertype 4 get a toast instead of a password change; the break leaves
                // the switch before the pending state is set.
                if(userInfo.usertype == 4){
                    ToastUtils.showToast(this, R.string.third_platform_login_user_cannot_modify_pwd, Toast.LENGTH_SHORT);
                    break;
                }
                app.setPendingState(1);
                RegisterActivity.start(this, app.getUserData().mobilephone);
                break;
            case R.id.logout:
                logout();
                break;
            // The chooser dialog is dismissed before the picker starts, so it is gone when this
            // screen comes back.
            case R.id.photo_album:
                if (photoDialog != null) {
                    photoDialog.dismiss();
                }
                pickFromGallery();
                break;
            case R.id.camera:
                if (photoDialog != null) {
                    photoDialog.dismiss();
                }
                takePhoto();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_center);
        // Must follow setContentView, because the generated binder looks up each field's view in
        // the layout just inflated.
        ButterKnife.bind(this);
        app = (FApplication) getApplication();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        mTitle.setText(R.string.account_center);
        mNavBtn.setOnClickListener(this);
        mAvatarGroup.setOnClickListener(this);
        mNickName.setOnClickListener(this);
        mPersonalSign.setOnClickListener(this);
        mPlace.setOnClickListener(this);
        mEmail.setOnClickListener(this);
        mPassword.setOnClickListener(this);
        mLogout.setOnClickListener(this);
    }

    /**
     * Unsubscribing stops any request still running from calling back into this finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (userInfoSubscription != null) {
            userInfoSubscription.unsubscribe();
        }
        if (uploadSubscription != null) {
            uploadSubscription.unsubscribe();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Runs after onCreate and after every return from another screen, so it is the only place the
     * profile views get filled in.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshUserInfo();
    }
}
