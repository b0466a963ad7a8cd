/*
 * Binds favourite course cards that show a rating, play and download counts, a cover and a charge
 * button. The button's look and click action depend on whether the course is free and whether the
 * user has paid. Free courses open a trial, paid users open charged courses directly, and unpaid
 * users are sent to the purchase flow.
 */
package com.j365.finance.account;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.j365.finance.FApplication;
import com.j365.finance.R;
import com.j365.module.bean.FavoriteCourse.Data;
import com.callevex.ui.widget.SimpleListAdapter;
import com.callevex.ui.widget.ViewHolder;

import java.util.List;

class FineCourseAdapter extends SimpleListAdapter<Data> {
	
	private boolean isPaid;
	
	private View.OnClickListener wantBuyListener;
	
	private int actionTextColor;
	
	private int whiteColor;
	
	public FineCourseAdapter(Context context, List<Data> list) {
		super(context, R.layout.fine_course_grid_item_h, list);
		// Payment status is read once here, so rows bound later still use this value even if the
		// user pays meanwhile. WantBuyClickListener rechecks the status at click time.
		isPaid = ((FApplication)context.getApplicationContext()).getUserData().isOrderPayed == 1;
		// One listener is shared by all unpaid rows because it needs no course, while the other
		// two listeners carry their row's item.
		wantBuyListener = new WantBuyClickListener(this, context);
		actionTextColor = context.getResources().getColor(R.color.action_text);
		whiteColor = context.getResources().getColor(R.color.white);
	}

	@Override
	public void bindView(ViewHolder holder, Data item, int position) {
		View itemView = holder.getView();
		RatingBar rating = (RatingBar) itemView.findViewById(R.id.rating);
		rating.setRating(item.appCourse.score);
		TextView title = (TextView) itemView.findViewById(R.id.title);
		title.setText(item.appCourse.coursename);
		TextView playTimes = (TextView) itemView.findViewById(R.id.play_times);
		playTimes.setText(String.format("%s", item.appCourse.playtimes));
		TextView downloadTimes = (TextView) itemView.findViewById(R.id.download_times);
		downloadTimes.setText(String.format("%s", item.appCourse.downloaditmes));
		// An empty or null url clears the cover, so a recycled row doesn't keep the previous
		// course's image.
		if (!TextUtils.isEmpty(item.appCourse.attachurl)) {
			SimpleDraweeView imageView = (SimpleDraweeView) itemView.findViewById(R.id.course_cover);
			imageView.setImageURI(Uri.parse(item.appCourse.attachurl));
		} else {
			((SimpleDraweeView) itemView.findViewById(R.id.course_cover)).setImageURI((Uri) null);
		}
		final TextView charge = (TextView) itemView.findViewById(R.id.ischarge);
		// Each branch sets the text, colour, background and listener, because recycled rows still
		// carry all four from their last bind.
		if (item.appCourse.ischarge == 0) {
			charge.setBackgroundResource(R.drawable.btn_normal);
			charge.setTextColor(whiteColor);
			charge.setText(R.string.try_);
			charge.setOnClickListener(new TryCourseClickListener(this, item));
		} else {
			charge.setText(R.string.vip_course);
			if (isPaid) {
				charge.setTextColor(actionTextColor);
				charge.setBackgroundDrawable(null);
				charge.setOnClickListener(new VipCourseClickListener(this, item));
			} else {
				charge.setTextColor(whiteColor);
				charge.setBackgroundResource(R.drawable.red_but_bg);
				charge.setOnClickListener(wantBuyListener);
			}
		}
	}

}
