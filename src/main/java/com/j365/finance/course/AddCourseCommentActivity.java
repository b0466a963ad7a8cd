/*
 * Screen where the signed-in user writes a rated comment on one course and submits it. start opens
 * it for a result with the course id in the intent. onCreate reads that id, the user data from the
 * application and the dialog text, then wires the three buttons to onClick. Submitting checks the
 * text, shows a blocking progress dialog and sends the request through ApiClient. Both the request
 * function and the subscriber are given this activity. onDestroy unsubscribes and closes the
 * dialog.
 */
package com.j365.finance.course;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import rx.Subscriber;

import com.j365.finance.FApplication;
import com.j365.finance.R;
import com.j365.finance.base.BaseActivity;
import com.j365.module.bean.Bean;
import com.j365.module.bean.Params;
import com.j365.module.bean.UserInfo;
import com.j365.module.network.ApiClient;
import com.callevex.ui.widget.RateLayout;
import com.callevex.ui.widget.ToastUtils;

public class AddCourseCommentActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = AddCourseCommentActivity.class.getSimpleName();

    @Bind(R.id.title) TextView mTitle;
    @Bind(R.id.nav_btn) RateLayout mNavBtn;
    @Bind(R.id.navigation) ImageView mNavigation;
    @Bind(R.id.cancel) Button mCancel;
    @Bind(R.id.add_comment) Button mAddComment;
    @Bind(R.id.comment_edit) EditText mCommentEdit;
    @Bind(R.id.ratingbar) RatingBar mRatingbar;

    private String courseId;
    private String loadingMessage;

    private UserInfo.Data userInfo;

    private ProgressDialog progressDialog;
    private Subscriber<Bean> subscription;

    private FApplication app;

    /**
     * The caller receives request code 1100 in onActivityResult; the course id travels under
     * COURSE_ID, the key onCreate reads.
     */
    public static void start(Activity activity, String courseId) {
        Intent it = new Intent(activity, AddCourseCommentActivity.class);
        it.putExtra("COURSE_ID", courseId);
        activity.startActivityForResult(it, 1100);
    }

    /**
     * Empty text stops with a toast before any dialog or request is made; whitespace-only text
     * passes, because TextUtils.isEmpty checks only length. userInfo must be non-null here, since
     * its userid and token go into the request.
     */
    private void submitComment() {
        String content = mCommentEdit.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(this, R.string.comment_must_not_null, Toast.LENGTH_SHORT);
            return;
        }
        showProgress();

        final Params.AddComment params = new Params.AddComment();
        params.commentobjid = courseId;
        params.score = mRatingbar.getRating();
        params.commentobjcontent = content;
        params.userid = userInfo.userid;
        params.token = userInfo.token;

        // One subscriber is reused across submissions while it is still subscribed; a new one is
        // made only when there is none or the last one has unsubscribed.
        if (subscription == null || subscription.isUnsubscribed()) {
            subscription = new AddCommentCallback(this);
        }

        ApiClient.addComment(params, new AddCourseCommentFunc(this), subscription);
    }

    /**
     * Nulling the field makes the next showProgress build a new dialog and turns repeated calls
     * into no-ops.
     */
    final void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    private void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(loadingMessage);
        // Not cancelable, so the back key cannot close it while the request runs; only
        // dismissProgress does.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
            // The cancel button and the navigation button both behave as back.
            case R.id.nav_btn:
                onBackPressed();
                break;
            case R.id.add_comment:
                submitComment();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.add_course_comment);
        ButterKnife.bind(this);

        app = (FApplication) getApplication();
        userInfo = app.getUserData();

        courseId = getIntent().getStringExtra("COURSE_ID");
        loadingMessage = getResources().getString(R.string.on_add_comment);

        mTitle.setText(R.string.add_comment);

        mNavBtn.setOnClickListener(this);
        mCancel.setOnClickListener(this);
        mAddComment.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing keeps request callbacks from reaching this destroyed activity, so the
        // progress dialog is closed here.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        dismissProgress();
    }
}
