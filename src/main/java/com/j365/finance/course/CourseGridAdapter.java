/*
 * Binds course list items into grid cells showing name, play and download counts, rating, cover
 * and a charge button. The button's look and click target depend on whether the course is free and
 * whether the user has paid. Paid status and colors are read once in the constructor, so every
 * bind uses the values from when the adapter was created.
 */
package com.j365.finance.course;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.j365.finance.FApplication;
import com.j365.finance.R;
import com.j365.module.bean.CourseList;
import com.callevex.ui.widget.SimpleListAdapter;
import com.callevex.ui.widget.ViewHolder;

import java.util.List;

public class CourseGridAdapter extends SimpleListAdapter<CourseList.Data> {
    private boolean editMode;
    private int actionTextColor;
    private View.OnClickListener wantBuyClickListener;
    private boolean paid;
    private int whiteColor;

    public CourseGridAdapter(Context context, List<CourseList.Data> dataList) {
        super(context, R.layout.fine_course_grid_item_h, dataList);
        FApplication app = (FApplication)context.getApplicationContext();
        // Only isOrderPayed equal to 1 counts as paid; any other value is treated as unpaid.
        paid = app.getUserData().isOrderPayed == 1;
        // One listener serves every unpaid VIP cell because it needs no item data; the try and VIP
        // listeners are created per bind because they capture the row's course.
        wantBuyClickListener = new WantBuyClickListener(CourseGridAdapter.this, context);
        actionTextColor = context.getResources().getColor(R.color.action_text);
        whiteColor = context.getResources().getColor(R.color.white);
    }

    @Override
    public void bindView(ViewHolder holder, CourseList.Data data, int position) {
        View view = holder.getView();
        TextView course_name = (TextView) view.findViewById(R.id.title);
        course_name.setText(data.coursename);

        TextView play_times = (TextView) view.findViewById(R.id.play_times);
        // Appending an empty string turns the count into text; a bare int passed to setText would
        // be looked up as a string resource id.
        play_times.setText(data.playtimes + "");

        TextView download_times = (TextView) view.findViewById(R.id.download_times);
        download_times.setText(data.downloaditmes + "");

        RatingBar ratingBar = (RatingBar) view.findViewById(R.id.rating);
        ratingBar.setRating(data.score);

        if (!TextUtils.isEmpty(data.attachurl))
        {
            SimpleDraweeView image = (SimpleDraweeView)view.findViewById(R.id.course_cover);
            image.setImageURI(Uri.parse(data.attachurl));
        }

        TextView chargeView = (TextView) view.findViewById(R.id.ischarge);
        // Every branch sets text, color, background and listener, so a recycled cell never keeps
        // the previous item's button state.
        if (data.ischarge == 0)
        {
            chargeView.setBackgroundResource(R.drawable.btn_normal);
            chargeView.setTextColor(whiteColor);
            chargeView.setText(R.string.try_);
            chargeView.setOnClickListener(new GridItemTryClickListener(CourseGridAdapter.this, data));
        }
        else
        {
            chargeView.setText(R.string.vip_course);
            if (paid)
            {
                chargeView.setTextColor(actionTextColor);
                chargeView.setBackgroundDrawable(null);
                chargeView.setOnClickListener(new GridItemVipClickListener(CourseGridAdapter.this, data));
            }
            else
            {
                chargeView.setBackgroundResource(R.drawable.red_but_bg);
                chargeView.setTextColor(whiteColor);
                chargeView.setOnClickListener(wantBuyClickListener);
            }
        }
    }

    /**
     * Changing the flag rebinds all visible cells through notifyDataSetChanged.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }
}
