/*
 * Fragment base that calls onLazyLoad the first time it is shown to the user and onVisibleRefresh
 * on later showings; a subclass must call markLoaded to switch from the first to the second.
 */
package com.j365.finance.base;

import android.support.v4.app.Fragment;

/**
 * 支持数据懒加载的Fragment
 */
public class BaseRefreshFragment extends Fragment {
    public static final String TAG = BaseRefreshFragment.class.getSimpleName();

    protected boolean loaded;

    /**
     * 设置本fragment已经加载过数据
     */
    public void markLoaded() {
        loaded = true;
    }

    /**
     * 已经加载完成(懒加载), 重新显示时回调
     */
    protected void onVisibleRefresh() {
    }

    /**
     * 数据初始化加载
     */
    protected void onLazyLoad() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            return;
        }

        // Until markLoaded is called, every visible hint runs onLazyLoad again.
        if (!loaded) {
            onLazyLoad();
        } else {
            onVisibleRefresh();
        }
    }
}
