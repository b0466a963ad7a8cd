/*
 * List adapter for online test records. Each row shows the result text, the creation date and a
 * line that combines grade, score and a localized suffix.
 */
package com.j365.finance.account;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.j365.finance.R;
import com.j365.module.bean.OnlineTestRecord;
import com.callevex.ui.widget.SimpleListAdapter;
import com.callevex.ui.widget.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OnlineTestRecordAdapter extends SimpleListAdapter<OnlineTestRecord.Data> {
	/**
	 * Formats dates only, using the device's default time zone.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * Two %s placeholders, grade then score, separated by a colon.
	 */
	private String scoreFormat = "%s: %s";
	public OnlineTestRecordAdapter(Context context, List<OnlineTestRecord.Data> data) {
		super(context, R.layout.online_test_record_item, data);
		// The localized type_score text is appended once per adapter. Example: grade "B" with
		// score 80 renders as "B: 80" followed by that text. Because of this, the resource text
		// must not contain format specifiers.
		scoreFormat += context.getResources().getString(R.string.type_score);
	}

	@Override
	public void bindView(ViewHolder holder, OnlineTestRecord.Data item, int position) {
		View root = holder.getView();
		TextView answers = (TextView)root.findViewById(R.id.result_content);
		answers.setText(item.resultcontent);
		
		TextView date = (TextView)root.findViewById(R.id.date);
		// createdtime is treated as milliseconds since the epoch, since that is what Date(long)
		// expects.
		date.setText(dateFormat.format(new Date(item.createdtime)));
		
		TextView typeScore = (TextView)root.findViewById(R.id.type_score);
		typeScore.setText(String.format(scoreFormat, item.grade, item.score));
	}

}
