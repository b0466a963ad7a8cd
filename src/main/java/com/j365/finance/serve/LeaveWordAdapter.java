/*
 * Binds each leave-word row: the current user's nickname and portrait, the message text with its
 * date, and a reply panel shown only when the item has a reply. One userInfo object serves every
 * row and is replaced through setUserInfo, which redraws the list.
 */
package com.j365.finance.serve;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.j365.finance.R;
import com.j365.module.bean.LeaveWord;
import com.j365.module.bean.UserInfo;
import com.callevex.ui.widget.SimpleListAdapter;
import com.callevex.ui.widget.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

class LeaveWordAdapter extends SimpleListAdapter<LeaveWord.Data> {

  /**
   * Used for the name and avatar of every row rather than data from the item, so it must be
   * non-null whenever rows are bound.
   */
  public UserInfo.Data userInfo;

  private SimpleDateFormat dateFormat;

  public LeaveWordAdapter(Context context, UserInfo.Data userInfo,
      List<LeaveWord.Data> objects) {
    super(context, R.layout.leave_word_list_item, objects);
    this.userInfo = userInfo;
    // Dates show year-month-day only; new Date(long) reads lwtime and replytime as epoch
    // milliseconds, so 86400000 prints 1970-01-02 in UTC.
    dateFormat = new SimpleDateFormat("yyyy-MM-dd");
  }

  public void setUserInfo(UserInfo.Data userInfo){
    this.userInfo = userInfo;
    notifyDataSetChanged();
  }

  @Override public void bindView(ViewHolder holder, LeaveWord.Data item, int position) {
    View view  = holder.getConvertView();
    ((TextView)view.findViewById(R.id.nick_name)).setText(userInfo.nickname);
    ((TextView)view.findViewById(R.id.submit_content)).setText(item.lwcontent);
    ((TextView)view.findViewById(R.id.submit_date)).setText(dateFormat.format(new Date(item.lwtime)));
    // With an empty or null portrait the avatar view is not touched.
    if(!TextUtils.isEmpty(userInfo.portrait)){
      ((SimpleDraweeView)view.findViewById(R.id.avatar)).setImageURI(Uri.parse(userInfo.portrait));
    }

    View replyView = view.findViewById(R.id.reply_panel);
    // An empty or null replyuserid hides the panel; otherwise it is shown and filled, and both
    // branches set visibility because row views are recycled.
    if(TextUtils.isEmpty(item.replyuserid)){
      replyView.setVisibility(View.GONE);
    }else {
      replyView.setVisibility(View.VISIBLE);

      ((TextView)view.findViewById(R.id.reply_date)).setText(dateFormat.format(new Date(item.replytime)));
      ((TextView)view.findViewById(R.id.reply_content)).setText(item.replycontent);
    }

  }
}
