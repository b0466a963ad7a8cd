/*
 * Fills one row of the course comment list from one comment record, using the course_comment_item
 * layout; the base adapter supplies the holder and calls bindView for each position. Every call
 * writes all five parts of the row (avatar, nickname, text, rating and time), so a recycled row
 * keeps nothing from the comment it showed before.
 */
package com.j365.finance.course;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.j365.finance.R;
import com.j365.module.bean.CommentList;
import com.callevex.ui.widget.SimpleListAdapter;
import com.callevex.ui.widget.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 评论列表
 */
class CommentListAdapter extends SimpleListAdapter<CommentList.Data> {
	/**
	 * One formatter shared by every bind; createdtime is passed to Date as epoch milliseconds and
	 * printed in the device's default time zone.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	public CommentListAdapter(Context context, List<CommentList.Data> list) {
		super(context, R.layout.course_comment_item, list);
	}

	@Override
	public void bindView(ViewHolder holder, CommentList.Data data, int position) {
		View convertView = holder.getConvertView();
		// The avatar is set from the portrait URL, or cleared without one, so a reused row shows
		// no earlier commenter's.
		SimpleDraweeView avatarView = (SimpleDraweeView)convertView.findViewById(R.id.avatar);
		if (!TextUtils.isEmpty(data.portrait)) {
			avatarView.setImageURI(Uri.parse(data.portrait));
		} else {
			avatarView.setImageURI((Uri) null);
		}
		
		//用户名
		TextView userNameView = (TextView)convertView.findViewById(R.id.user_name);
		userNameView.setText(data.nickname);
		
		//评论内容
		TextView contentView = (TextView)convertView.findViewById(R.id.comment_content);
		contentView.setText(data.commentobjcontent);
		
		//评分
		RatingBar ratingBar = (RatingBar)convertView.findViewById(R.id.rating);
		// score goes to the bar as is; how many stars light up depends on the bar's step size and
		// maximum set in the layout.
		ratingBar.setRating(data.score);
		
		//日期
		TextView dateView = (TextView)convertView.findViewById(R.id.date);
		dateView.setText(dateFormat.format(new Date(data.createdtime)));
	}
}
