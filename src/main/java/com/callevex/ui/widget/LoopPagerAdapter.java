/*
 * A PagerAdapter that gives another adapter one extra page at each end. Position 0 shows the
 * wrapped adapter's last page and the final position shows its first, which lets CircleViewPager
 * scroll across the ends. Page creation and destruction pass through with the position translated;
 * an empty wrapped adapter yields no pages.
 */
package com.callevex.ui.widget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class LoopPagerAdapter extends PagerAdapter {
    final CircleViewPager pager;

    PagerAdapter delegate;

    public LoopPagerAdapter(CircleViewPager pager, PagerAdapter adapter) {
        this.pager = pager;
        this.delegate = adapter;
    }

    /**
     * With 3 wrapped pages (5 here), 0 gives 2, 4 gives 0, and 1 to 3 give 0 to 2.
     */
    public int toDelegatePosition(int position) {
        int realPosition = position;
        if (realPosition == 0) {
            realPosition = delegate.getCount() - 1;
        } else if (realPosition == getCount() - 1) {
            realPosition = 0;
        } else {
            realPosition = position - 1;
        }
        return realPosition;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        delegate.destroyItem(container, toDelegatePosition(position), object);
    }

    @Override
    public int getCount() {
        return delegate.getCount() == 0 ? 0 : delegate.getCount() + 2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        return delegate.instantiateItem(container, toDelegatePosition(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return delegate.isViewFromObject(view, object);
    }
}
