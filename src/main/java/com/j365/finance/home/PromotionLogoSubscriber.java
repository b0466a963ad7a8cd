/*
 * Replaces the fragment's promotion data and refreshes the pager. Both onCompleted and onError
 * stop the pull-to-refresh spinner, so it ends however the request ends.
 */
package com.j365.finance.home;

import com.j365.module.bean.MLogo;

import rx.Subscriber;

class PromotionLogoSubscriber extends Subscriber<MLogo>
{
    final HomeFragment fragment;

    PromotionLogoSubscriber(HomeFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted()
    {
        fragment.mRefresh.setRefreshing(false);
    }

    @Override
    public void onNext(MLogo mLogo)
    {
        fragment.promotionData.clear();
        fragment.promotionData.addAll(mLogo.data);
        fragment.mPromotionPager.refresh();
    }

    @Override
    public void onError(Throwable e)
    {
        e.printStackTrace();
        fragment.mRefresh.setRefreshing(false);
    }
}
