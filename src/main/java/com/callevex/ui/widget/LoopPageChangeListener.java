/*
 * The page-change listener that CircleViewPager installs around its caller's listener. It forwards
 * scroll callbacks unchanged. It converts each selected loop position to the wrapped adapter's
 * index for the caller and the indicator. When scrolling goes idle on an edge copy, it jumps
 * without animation to the real page that copy mirrors.
 */
package com.callevex.ui.widget;

import android.support.v4.view.ViewPager;

class LoopPageChangeListener implements ViewPager.OnPageChangeListener {
    final CircleViewPager pager;

    ViewPager.OnPageChangeListener delegate;

    public LoopPageChangeListener(CircleViewPager pager, ViewPager.OnPageChangeListener listener) {
        this.pager = pager;
        this.delegate = listener;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (delegate != null) {
            delegate.onPageScrollStateChanged(state);
        }

        // Waiting for idle lets the slide onto the copy finish before the silent jump; with 3 real
        // pages, going idle on 4 jumps to 1.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            if (pager.loopAdapter != null) {
                int position = pager.getCurrentItem();
                int realPosition = pager.mapToRealPosition(position);
                if (position != realPosition) {
                    pager.setCurrentItem(realPosition, false);
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (delegate != null) {
            delegate.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // With 3 real pages, position 4 maps to 1, which becomes wrapped index 0. Needs
        // pager.loopAdapter to be set.
        int realPosition = pager.mapToRealPosition(position);
        int delegatePosition = pager.loopAdapter.toDelegatePosition(realPosition);
        if (delegate != null) {
            delegate.onPageSelected(delegatePosition);
        }

        if (pager.indicator != null) {
            pager.indicator.setSelect(delegatePosition);
        }
    }
}
