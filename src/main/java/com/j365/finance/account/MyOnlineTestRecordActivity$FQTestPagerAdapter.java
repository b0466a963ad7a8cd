package com.j365.finance.account;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

    /**
     * Pages come from the array passed in. The count equals its length, and getItem returns the
     * same instance every time for a given index.
     */
    public class MyOnlineTestRecordActivity$FQTestPagerAdapter extends FragmentStatePagerAdapter {
        Fragment[] fragments;

        public MyOnlineTestRecordActivity$FQTestPagerAdapter(FragmentManager fm , Fragment[] fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }
    }
