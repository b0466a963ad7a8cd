/*
 * Shows the user's test records as two swipeable pages, each with a tab label. onCreate creates
 * the two record fragments and hands them to a pager adapter taken from FQTestActivity. Tapping a
 * label moves the pager to its page, and each page change updates which label is shown as
 * selected. The activity listens to the pager only until it is destroyed.
 */
package com.j365.finance.account;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.j365.finance.R;
import com.j365.finance.base.BaseActivity;
import com.j365.finance.home.FQTestActivity;
import com.callevex.ui.widget.RateLayout;

public class MyOnlineTestRecordActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    public static final String TAG = MyOnlineTestRecordActivity.class.getSimpleName();
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.fq_combine_test)
    TextView mFqCombineTest;
    @Bind(R.id.hazard_test)
    TextView mHazardTest;
    @Bind(R.id.viewpager)
    ViewPager mViewpager;
    @Bind(R.id.navigation)
    ImageView navigation;
    @Bind(R.id.title_group)
    FrameLayout mTitleGroup;
    @Bind(R.id.root)
    LinearLayout mRoot;
    @Bind(R.id.background)
    ImageView mBackground;

    @Bind(R.id.nav_btn)
    RateLayout mNavBtn;

    /**
     * Index 0 is FQTestRecordFragment and index 1 is VentureTestRecordFragment; the page numbers
     * used in onClick and onPageSelected depend on this order.
     */
    Fragment[] fragments;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Any page other than 0 counts as the hazard_test page; with two fragments that means page
        // 1.
        if (position == 0) {
            mFqCombineTest.setSelected(true);
            mHazardTest.setSelected(false);
        } else {
            mFqCombineTest.setSelected(false);
            mHazardTest.setSelected(true);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_btn:
                onBackPressed();
                break;
            case R.id.fq_combine_test:
                // setCurrentItem reports the change through onPageSelected, which updates the
                // labels, so this handler leaves the selection state alone.
                mViewpager.setCurrentItem(0);
                break;
            case R.id.hazard_test:
                mViewpager.setCurrentItem(1);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fq_test);
        ButterKnife.bind(this);
        mTitle.setText(R.string.my_test_record);

        fragments = new Fragment[2];
        fragments[0] = new FQTestRecordFragment();
        fragments[1] = new VentureTestRecordFragment();


        mViewpager.setAdapter(new FQTestActivity.FQTestPagerAdapter(getSupportFragmentManager(), fragments));
        mViewpager.addOnPageChangeListener(this);

        mFqCombineTest.setOnClickListener(this);
        mHazardTest.setOnClickListener(this);
        mNavBtn.setOnClickListener(this);

        // Marks the first label as selected to match the pager's starting page 0, since no page
        // change has been reported yet.
        mFqCombineTest.setSelected(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mViewpager.removeOnPageChangeListener(this);
    }
}
