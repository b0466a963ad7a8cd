/*
 * Binds the AccountCenterActivity's view fields to the views in its inflated layout, and clears
 * them again. bind finds each view by resource id through the ButterKnife Finder and casts it to
 * the field's declared type. The quoted field name is passed along so a failure can name the field
 * it was filling. unbind sets the same sixteen fields back to null.
 */
package com.j365.finance.account;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.j365.finance.R;
import com.callevex.ui.widget.RateLayout;

/**
 * Typed on T so the same binder also serves subclasses of AccountCenterActivity, whose inherited
 * fields it fills.
 */
public class AccountCenterActivity$$ViewBinder<T extends AccountCenterActivity>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * findRequiredView fails when the layout has no view with the given id, so every one of the
   * sixteen ids must exist in the layout the activity inflated. castView fails when the view found
   * is not of the field's type, so a field type and its layout element must be changed together.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // Field assignments run in this fixed order, and a failure on one id stops the method and
    // leaves the fields after it unset.
    target.mNavigation = ((ImageView)finder.castView(finder.findRequiredView(source, R.id.navigation, "field 'mNavigation'"), R.id.navigation, "field 'mNavigation'"));
    target.mNavBtn = ((RateLayout)finder.castView(finder.findRequiredView(source, R.id.nav_btn, "field 'mNavBtn'"), R.id.nav_btn, "field 'mNavBtn'"));
    target.mTitle = ((TextView)finder.castView(finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'"));
    target.mAvatarGroup = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.avatar_group, "field 'mAvatarGroup'"), R.id.avatar_group, "field 'mAvatarGroup'"));
    target.mUserName = ((TextView)finder.castView(finder.findRequiredView(source, R.id.user_name, "field 'mUserName'"), R.id.user_name, "field 'mUserName'"));
    target.mPersonalSign = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.personal_sign, "field 'mPersonalSign'"), R.id.personal_sign, "field 'mPersonalSign'"));
    target.mPlace = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.place, "field 'mPlace'"), R.id.place, "field 'mPlace'"));
    target.mEmail = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.email, "field 'mEmail'"), R.id.email, "field 'mEmail'"));
    target.mPassword = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.password, "field 'mPassword'"), R.id.password, "field 'mPassword'"));
    target.mAvatar = ((SimpleDraweeView)finder.castView(finder.findRequiredView(source, R.id.avatar, "field 'mAvatar'"), R.id.avatar, "field 'mAvatar'"));
    target.mNickNameTxt = ((TextView)finder.castView(finder.findRequiredView(source, R.id.nick_name_txt, "field 'mNickNameTxt'"), R.id.nick_name_txt, "field 'mNickNameTxt'"));
    target.mSignTxt = ((TextView)finder.castView(finder.findRequiredView(source, R.id.sign_txt, "field 'mSignTxt'"), R.id.sign_txt, "field 'mSignTxt'"));
    target.mDistrict = ((TextView)finder.castView(finder.findRequiredView(source, R.id.district, "field 'mDistrict'"), R.id.district, "field 'mDistrict'"));
    target.mNickName = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.nick_name, "field 'mNickName'"), R.id.nick_name, "field 'mNickName'"));
    target.mLogout = ((Button)finder.castView(finder.findRequiredView(source, R.id.logout, "field 'mLogout'"), R.id.logout, "field 'mLogout'"));
    target.mMemberDeadline = ((TextView)finder.castView(finder.findRequiredView(source, R.id.member_deadline, "field 'mMemberDeadline'"), R.id.member_deadline, "field 'mMemberDeadline'"));
  }
  
  /**
   * Sets every field filled by bind back to null, so the target no longer holds references to
   * views that belonged to the bound layout.
   */
  @Override
  public void unbind(T target)
  {
    target.mNavigation = null;
    target.mNavBtn = null;
    target.mTitle = null;
    target.mAvatarGroup = null;
    target.mUserName = null;
    target.mPersonalSign = null;
    target.mPlace = null;
    target.mEmail = null;
    target.mPassword = null;
    target.mAvatar = null;
    target.mNickNameTxt = null;
    target.mSignTxt = null;
    target.mDistrict = null;
    target.mNickName = null;
    target.mLogout = null;
    target.mMemberDeadline = null;
  }
}
