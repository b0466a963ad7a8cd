/*
 * Binds the ChatActivity's seven view fields to the views in its inflated layout, and clears them
 * again. bind finds each view by resource id through the ButterKnife Finder and casts it to the
 * field's type, and unbind sets the same fields to null.
 */
package com.j365.finance.account;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.j365.finance.R;
import com.callevex.ui.widget.RateLayout;

/**
 * Typed on T so subclasses of ChatActivity can use the same binder for their inherited fields.
 */
public class ChatActivity$$ViewBinder<T extends ChatActivity>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * Each id must be in the layout and match its field's type, or the lookup or cast fails. Fields
   * after the failing one are left unset.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.mNavigation = ((ImageView)finder.castView(finder.findRequiredView(source, R.id.navigation, "field 'mNavigation'"), R.id.navigation, "field 'mNavigation'"));
    target.mNavBtn = ((RateLayout)finder.castView(finder.findRequiredView(source, R.id.nav_btn, "field 'mNavBtn'"), R.id.nav_btn, "field 'mNavBtn'"));
    target.mTitle = ((TextView)finder.castView(finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'"));
    target.mChatList = ((ListView)finder.castView(finder.findRequiredView(source, R.id.chat_list, "field 'mChatList'"), R.id.chat_list, "field 'mChatList'"));
    target.mChatContent = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.chat_content, "field 'mChatContent'"), R.id.chat_content, "field 'mChatContent'"));
    target.mReplyContent = ((EditText)finder.castView(finder.findRequiredView(source, R.id.reply_content, "field 'mReplyContent'"), R.id.reply_content, "field 'mReplyContent'"));
    target.mSendReply = ((Button)finder.castView(finder.findRequiredView(source, R.id.send_reply, "field 'mSendReply'"), R.id.send_reply, "field 'mSendReply'"));
  }
  
  /**
   * Nulls every field that bind filled.
   */
  @Override
  public void unbind(T target)
  {
    target.mNavigation = null;
    target.mNavBtn = null;
    target.mTitle = null;
    target.mChatList = null;
    target.mChatContent = null;
    target.mReplyContent = null;
    target.mSendReply = null;
  }
}
