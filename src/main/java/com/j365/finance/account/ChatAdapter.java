/*
 * Binds chat rows: messages whose sender id equals the current user go on the right, and all
 * others go on the left, with a timestamp shown only between messages spaced apart in time. Rows
 * are recycled, so every bind sets the visibility of both sides, the visibility of the date and
 * the avatar.
 */
package com.j365.finance.account;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.j365.finance.R;
import com.j365.finance.event.Utils;
import com.j365.module.bean.ReplyList.Data;
import com.callevex.ui.widget.SimpleListAdapter;
import com.callevex.ui.widget.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

class ChatAdapter extends SimpleListAdapter<Data> {
	
	private String currentUserId;
	
	private SimpleDateFormat dateFormat;
	
	public ChatAdapter(Context context, List<Data> replies, String currentUserId) {
		super(context, R.layout.chat_list_item, replies);
		this.currentUserId = currentUserId;
		// One formatter is kept per adapter, and replytime is treated as epoch milliseconds.
		dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	}
	
	@Override
	public void bindView(ViewHolder holder, Data item, int position) {
		View itemView = holder.getView();
		View left = itemView.findViewById(R.id.left);
		View right = itemView.findViewById(R.id.right);
		
		TextView date = (TextView) itemView.findViewById(R.id.date);
		date.setText(dateFormat.format(new Date(item.replytime)));
		// Show the time only when more than a minute passed since the previous message
		if (position == 0) {
			date.setVisibility(View.VISIBLE);
		} else {
			Data last = getItem(position - 1);
			// Compares with the row above in list order. For example, 10:00:00 then 10:00:45
			// differ by 45000 ms, which is not over 60000, so the second date is hidden. Math.abs
			// keeps the check working if neighbours are out of order.
			if (Math.abs(last.replytime - item.replytime) > 60 * 1000) {
				date.setVisibility(View.VISIBLE);
			} else {
				date.setVisibility(View.GONE);
			}
		}
		
		// Cleared first: loadImage leaves a recycled row's old avatar when the portrait is null
		((SimpleDraweeView) itemView.findViewById(R.id.avatar)).setImageURI((Uri) null);
		// replyuserid must be non-null here. The user's own messages show userportrait, and others
		// show coachportait.
		if (item.replyuserid.equals(currentUserId)) {
			right.setVisibility(View.VISIBLE);
			left.setVisibility(View.GONE);
			final TextView content = (TextView) itemView.findViewById(R.id.right_content);
			content.setText(item.replycontent);
			SimpleDraweeView avatar = (SimpleDraweeView) itemView.findViewById(R.id.avatar);
			Utils.loadImage(avatar, item.userportrait, 40, 40);
		} else {
			right.setVisibility(View.GONE);
			left.setVisibility(View.VISIBLE);
			final TextView content = (TextView) itemView.findViewById(R.id.left_content);
			content.setText(item.replycontent);
			SimpleDraweeView avatar = (SimpleDraweeView) itemView.findViewById(R.id.avatar);
			Utils.loadImage(avatar, item.coachportait, 40, 40);
		}
		
	}

}
