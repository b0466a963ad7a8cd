/*
 * Connects RegisterFragment's password field, submit button and recommend-code field to their
 * layout ids. bind finds each view as required, naming the field in the failure message if the
 * view is absent, and casts it into the field. unbind sets all three fields back to null.
 */
package com.j365.finance.account;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.j365.finance.R;

public  class RegisterFragment$$ViewBinder<T extends RegisterFragment> implements ViewBinder<T> {

    @Override public void bind(final Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.register_pwd, "field 'mRegisterPwd'");
      target.mRegisterPwd = finder.castView(view, R.id.register_pwd, "field 'mRegisterPwd'");
      view = finder.findRequiredView(source, R.id.register, "field 'mRegister'");
      target.mRegister = finder.castView(view, R.id.register, "field 'mRegister'");
      view = finder.findRequiredView(source, R.id.recommend_code, "field 'mRecommendCode'");
      target.mRecommendCode = finder.castView(view, R.id.recommend_code, "field 'mRecommendCode'");
    }

    @Override public void unbind(T target) {
      target.mRegisterPwd = null;
      target.mRegister = null;
      target.mRecommendCode = null;
    }
  }
