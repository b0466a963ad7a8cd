/*
 * Feeds a pager with one SimpleDraweeView per promotion logo. Each image is loaded at the full
 * screen width in dp and half that height. The pager keeps the returned view itself as the page
 * key, which isViewFromObject checks by identity.
 */
package com.j365.finance.home;

import android.support.v4.view.PagerAdapter;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.j365.finance.event.Utils;
import com.j365.module.bean.MLogo;

import java.util.ArrayList;

/**
 * One image page per logo. CircleViewPager's loop wrapper asks for the same index more than once
 * (a copy page and the real page it mirrors), so every call builds a new view and removal goes by
 * object.
 */
class PromotionPagerAdapter extends PagerAdapter
{
    final HomeFragment fragment;
    final ArrayList<MLogo.Data> logos;

    PromotionPagerAdapter(HomeFragment fragment, ArrayList<MLogo.Data> logos)
    {
        this.fragment = fragment;
        this.logos = logos;
    }

    @Override
    public int getCount()
    {
        return logos.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        SimpleDraweeView view = new SimpleDraweeView(container.getContext());
        DisplayMetrics dm = container.getResources().getDisplayMetrics();
        // 1080 px at density 3.0 gives 360, so the image is asked for at 360 by 180.
        int width = (int) (dm.widthPixels / dm.density);
        Utils.loadImage(view, logos.get(position).attachurl, width, width / 2);
        // Under the PagerAdapter contract the adapter adds the page view itself. destroyItem
        // removes the same view.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }
}
