/*
 * Shows a two-page test screen: a ViewPager pages between a combined-test fragment and a
 * hazard-test fragment, with a tab label above each page. Tapping a label moves the pager to that
 * page. Swiping fires onPageSelected, which moves the selected highlight between the two labels,
 * so the highlight follows whichever way the page changes. The nav button goes back. onCreate
 * builds the fragments and the adapter and wires all the listeners, and onDestroy removes the page
 * listener.
 */
package com.j365.finance.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.j365.finance.R;
import com.j365.finance.base.BaseActivity;
import com.callevex.ui.widget.RateLayout;

public class FQTestActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    public static final String TAG = FQTestActivity.class.getSimpleName();


    @Bind(R.id.nav_btn)
    RateLayout mNavBtn;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.fq_combine_test)
    TextView mFqCombineTest;
    @Bind(R.id.hazard_test)
    TextView mHazardTest;
    @Bind(R.id.viewpager)
    ViewPager mViewpager;
    /**
     * Index 0 is the combined test and index 1 is the hazard test; onClick and onPageSelected both
     * depend on this order.
     */
    Fragment[] fragments;

    @Override
    public void onClick(View v) {
        // The label clicks only change the page; the label highlight is updated later by
        // onPageSelected.
        switch (v.getId()) {
            case R.id.nav_btn:
                onBackPressed();
                break;
            case R.id.fq_combine_test:
                mViewpager.setCurrentItem(0);
                break;
            case R.id.hazard_test:
                mViewpager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }


    /**
     * Serves a fixed fragment array, so the page count and the page fragments come straight from
     * the array passed in.
     */
    public static class FQTestPagerAdapter extends FragmentStatePagerAdapter {

        Fragment[] fragments;

        public FQTestPagerAdapter(FragmentManager fm, Fragment[] fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same instance on every call, so a position outside 0..length-1 throws.
            return fragments[position];
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fq_test);
        ButterKnife.bind(this);

        mTitle.setText(R.string.online_test);
        // Both fragments are created before the adapter is built, so the adapter never sees a null
        // slot.
        fragments = new Fragment[2];
        fragments[0] = new FQCombineTestFragment();
        fragments[1] = new HazardTestFragment();
        mViewpager.setAdapter(new FQTestPagerAdapter(getSupportFragmentManager(), fragments));
        // The listener is added after the adapter, so the highlight is set by hand in the last
        // line below.
        mViewpager.addOnPageChangeListener(this);
        mFqCombineTest.setOnClickListener(this);
        mHazardTest.setOnClickListener(this);
        mNavBtn.setOnClickListener(this);
        // Page 0 is shown first, so its label starts selected to match it.
        mFqCombineTest.setSelected(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the activity from the pager once the activity is destroyed.
        mViewpager.removeOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


    }

    @Override
    public void onPageSelected(int position) {
        // Any position other than 0 counts as the hazard page, which holds because the adapter has
        // exactly two pages.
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
}
