/*
 * Builds a pager holding a FaqFragment and an InstationWordRefreshFragment each time the view is
 * created. The pager uses FQTestActivity.FQTestPagerAdapter over the child fragment manager. Tab
 * taps move the pager, and page changes move the tab highlight back, so both paths end in
 * onPageSelected. onDestroyView undoes the listener and the bindings.
 */
package com.j365.finance.serve;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.j365.finance.R;
import com.j365.finance.home.FQTestActivity;

/**
 * The custom-service tab: FAQ and leave words in a ViewPager, with two header tabs kept in step
 * with the pager. FAQ is page 0: the pager marks page 0 visible before its views exist, and
 * InstationWordRefreshFragment loads as soon as it is marked visible.
 */
public class CustomServiceFragment extends Fragment
        implements ViewPager.OnPageChangeListener, View.OnClickListener {
  public static final String TAG = CustomServiceFragment.class.getSimpleName();

  @Bind(R.id.faq)
  TextView mFaq;
  @Bind(R.id.leave_word)
  TextView mLeaveWord;
  @Bind(R.id.viewpager)
  ViewPager mViewpager;

  Fragment[] fragments;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.custom_service, container, false);
    ButterKnife.bind(this, view);

    fragments = new Fragment[] { new FaqFragment(), new InstationWordRefreshFragment() };
    mViewpager.setAdapter(new FQTestActivity.FQTestPagerAdapter(getChildFragmentManager(), fragments));
    // The listener is added after setAdapter, so the first page never comes through
    // onPageSelected. That is why the FAQ tab is selected by hand below.
    mViewpager.addOnPageChangeListener(this);
    mFaq.setOnClickListener(this);
    mLeaveWord.setOnClickListener(this);
    mFaq.setSelected(true);
    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // This must run before unbind, which sets mViewpager to null.
    mViewpager.removeOnPageChangeListener(this);
    ButterKnife.unbind(this);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.faq:
        // setCurrentItem leads to onPageSelected, which updates the tab highlight.
        mViewpager.setCurrentItem(0);
        break;
      case R.id.leave_word:
        mViewpager.setCurrentItem(1);
        break;
    }
  }

  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override public void onPageSelected(int position) {
    mFaq.setSelected(position == 0);
    // With two pages, any page other than 0 is the leave-word page.
    mLeaveWord.setSelected(position != 0);
  }

  @Override public void onPageScrollStateChanged(int state) {
  }
}
