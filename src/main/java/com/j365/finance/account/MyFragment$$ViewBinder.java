/*
 * Connects nine views in the MyFragment layout to the fragment's fields and clears them again.
 * bind resolves each id against source, which the fragment passes as its inflated view, and casts
 * it to the field's declared type. unbind nulls the same nine fields so the fragment keeps no
 * views after its view is torn down.
 */
package com.j365.finance.account;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.j365.finance.R;

public class MyFragment$$ViewBinder<T extends MyFragment> implements ViewBinder<T> {
  /**
   * A missing id makes findRequiredView fail at bind time, naming the field in the quoted
   * description; ids and field names need not match, as my_collect feeds mMyCollection.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.setting, "field 'mSetting'");
    target.mSetting = finder.castView(view, R.id.setting, "field 'mSetting'");
    view = finder.findRequiredView(source, R.id.account_info, "field 'mAccountInfo'");
    target.mAccountInfo = finder.castView(view, R.id.account_info, "field 'mAccountInfo'");
    view = finder.findRequiredView(source, R.id.my_collect, "field 'mMyCollection'");
    target.mMyCollection = finder.castView(view, R.id.my_collect, "field 'mMyCollection'");
    view = finder.findRequiredView(source, R.id.my_record, "field 'mMyRecord'");
    target.mMyRecord = finder.castView(view, R.id.my_record, "field 'mMyRecord'");
    view = finder.findRequiredView(source, R.id.my_cache, "field 'mMyCache'");
    target.mMyCache = finder.castView(view, R.id.my_cache, "field 'mMyCache'");
    view = finder.findRequiredView(source, R.id.avatar, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.avatar, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.history_browse, "field 'mHistoryBrowse'");
    target.mHistoryBrowse = finder.castView(view, R.id.history_browse, "field 'mHistoryBrowse'");
    view = finder.findRequiredView(source, R.id.member_deadline, "field 'mMemberDeadline'");
    target.mMemberDeadline = finder.castView(view, R.id.member_deadline, "field 'mMemberDeadline'");
  }

  /**
   * Reached through ButterKnife.unbind in the fragment's onDestroyView.
   */
  @Override public void unbind(T target) {
    target.mSetting = null;
    target.mAccountInfo = null;
    target.mMyCollection = null;
    target.mMyRecord = null;
    target.mMyCache = null;
    target.mAvatar = null;
    target.mUserName = null;
    target.mHistoryBrowse = null;
    target.mMemberDeadline = null;
  }
}
