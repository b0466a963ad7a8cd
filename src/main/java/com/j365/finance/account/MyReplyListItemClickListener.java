/*
 * Opens a chat when a row in the reply list is tapped. The reply type decides which user id and
 * display name go to ChatActivity, together with the review object id and course name.
 */
package com.j365.finance.account;

import android.view.View;
import android.widget.AdapterView;

import com.j365.module.bean.Params;
import com.j365.module.bean.ReplyList;

class MyReplyListItemClickListener implements AdapterView.OnItemClickListener {
	
	final MyReplyListActivity activity;
	
	MyReplyListItemClickListener(MyReplyListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ReplyList.Data data = activity.replyAdapter.getItem(position);
		// User-type replies open the chat with the reviewing user and their nickname; any other
		// type uses the replying user's id with the coach name.
		if(data.replytype == Params.AddReply.REPLY_TYPE_USER) {
			ChatActivity.start(activity, data.reviewobjid, data.reviewuserid, data.usernickname, data.coursename);
		}else {
			ChatActivity.start(activity, data.reviewobjid, data.replyuserid, data.coachname, data.coursename);
		}
	}

}
