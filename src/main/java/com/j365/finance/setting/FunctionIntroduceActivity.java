/*
 * Shows the guide pages in a ViewPager tied to a circle page indicator, and has two exits that
 * store the guide as ended in AppPrefs and then open MainActivity or WXEntryActivity before
 * closing this screen. Callers open it through start, which sets the IS_START extra that onCreate
 * reads into isStart.
 */
package com.j365.finance.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.j365.finance.FApplication;
import com.j365.finance.MainActivity;
import com.j365.finance.R;
import com.j365.finance.base.BaseActivity;
import com.j365.finance.event.AppPrefs;
import com.j365.finance.wxapi.WXEntryActivity;
import com.viewpagerindicator.CirclePageIndicator;

public class FunctionIntroduceActivity extends BaseActivity{
  public static final String TAG = FunctionIntroduceActivity.class.getSimpleName();

  @Bind(R.id.function_page)
  ViewPager mFunctionPage;
  @Bind(R.id.page_indicator)
  CirclePageIndicator mPageIndicator;

  FApplication app;

  boolean isStart;

  /**
   * The extra key must match the one read in onCreate; an Intent without it, as SettingActivity
   * sends, reads false.
   */
  public static void start(Context context,boolean start) {
    Intent starter = new Intent(context, FunctionIntroduceActivity.class);
    starter.putExtra("IS_START",start);
    context.startActivity(starter);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.function_introduce);
    ButterKnife.bind(this);

    app = (FApplication) getApplication();

    isStart = getIntent().getBooleanExtra("IS_START",false);

    mFunctionPage.setAdapter(new GuidePagerAdapter(this));
    // The indicator is attached after the adapter is set, so it can track the pager's pages.
    mPageIndicator.setViewPager(mFunctionPage);
    // Colors are ARGB ints; the stroke color has zero alpha, so no outline is drawn around the
    // circles.
    mPageIndicator.setPageColor(0xffa9a9a9);
    mPageIndicator.setFillColor(0xffffaa01);
    mPageIndicator.setRadius(getResources().getDimension(R.dimen.indicator_radius));
    mPageIndicator.setStrokeColor(0x00000000);
  }

  /**
   * Three guide drawable ids.
   */
  static final int[] GUIDE_IMAGES = {
      R.drawable.guide_one, R.drawable.guide_two, R.drawable.guide_three
  };

  /**
   * The guide is stored as ended before the next screen starts, and finish removes this screen so
   * back does not return to it; goToWXEntry follows the same order.
   */
  final void goToMain() {
    AppPrefs.setGuideEnd(this, true);
    startActivity(new Intent(this, MainActivity.class));

    finish();
  }

  final void goToWXEntry(){
    AppPrefs.setGuideEnd(this, true);
    startActivity(new Intent(this, WXEntryActivity.class));

    finish();
  }


}
