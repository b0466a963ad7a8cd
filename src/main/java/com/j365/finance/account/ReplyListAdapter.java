/*
 * List adapter for the customer's reply list. Each row shows the coach portrait, reply text, reply
 * date, coach name and course name.
 */
package com.j365.finance.account;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.j365.finance.R;
import com.j365.finance.event.Utils;
import com.j365.module.bean.ReplyList;
import com.callevex.ui.widget.SimpleListAdapter;
import com.callevex.ui.widget.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

class ReplyListAdapter extends SimpleListAdapter<ReplyList.Data> {
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * data is a raw List and is assumed to hold ReplyList.Data items, which bindView receives
	 * typed.
	 */
	public ReplyListAdapter(Context context, List data) {
		super(context, R.layout.communicate_list_item, data);
	}

	@Override
	public void bindView(ViewHolder holder, ReplyList.Data item, int position) {
		View root = holder.getView();
		SimpleDraweeView imageView = (SimpleDraweeView)root.findViewById(R.id.avatar);
		// The portrait is requested at 50 by 50; what the units are depends on Utils.loadImage.
		Utils.loadImage(imageView, item.coachportait, 50 , 50);
		
		TextView content = (TextView)root.findViewById(R.id.reply_content);
		content.setText(item.replycontent);
		
		TextView date = (TextView)root.findViewById(R.id.reply_date);
		// replytime is treated as milliseconds since the epoch and shown as a date in the default
		// time zone.
		date.setText(dateFormat.format(new Date(item.replytime)));
		
		TextView coachName = (TextView)root.findViewById(R.id.reply_user_name);
		coachName.setText(item.coachname);
		
		TextView courseName = (TextView)root.findViewById(R.id.course_name);
		courseName.setText(item.coursename);
	}

}
