/*
 * Handles the server reply to posting a course comment for AddCourseCommentActivity. A success
 * code shows a toast, returns RESULT_OK with COMMENT_RESULT set to true, and leaves the screen.
 * Any other code shows a failure toast followed by the server's own message.
 */
package com.j365.finance.course;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.j365.finance.R;
import com.j365.module.bean.Bean;
import com.j365.module.network.HttpClient;
import com.callevex.ui.widget.ToastUtils;

import rx.Subscriber;

class AddCommentCallback extends Subscriber<Bean> {

	final AddCourseCommentActivity activity;

	AddCommentCallback(AddCourseCommentActivity mAddCourseCommentActivity) {
		this.activity = mAddCourseCommentActivity;
	}

	@Override
	public void onCompleted() {
		
	}

	@Override
	public void onNext(Bean data) {
		activity.dismissProgress();
		if (HttpClient.isSuccessCode(data.code)) {
			ToastUtils.showToast(activity, R.string.add_comment_success,
					Toast.LENGTH_SHORT);
			Intent intent = new Intent();
			intent.putExtra("COMMENT_RESULT", true);
			// The result is set before onBackPressed so the caller receives it when this activity
			// closes.
			activity.setResult(Activity.RESULT_OK, intent);
			activity.onBackPressed();
		} else {
			ToastUtils.showToast(activity, R.string.add_comment_fail,
					Toast.LENGTH_SHORT);
			ToastUtils.showToast(activity, data.msg,
					Toast.LENGTH_SHORT);
		}
	}

	@Override
	public void onError(Throwable e) {
		e.printStackTrace();
		// Failures only log and hide the progress indicator; no toast is shown and the screen
		// stays open.
		activity.dismissProgress();
	}
	
}
