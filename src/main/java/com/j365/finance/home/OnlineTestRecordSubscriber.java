/*
 * Shows the latest online test record in the fragment's recommend area. With autoload set and no
 * records, it starts an online test load instead of showing an empty record.
 */
package com.j365.finance.home;

import com.j365.module.bean.OnlineTestRecord;
import com.callevex.ui.widget.StateViews;

import rx.Subscriber;

class OnlineTestRecordSubscriber extends Subscriber<OnlineTestRecord>
{
    final HomeFragment fragment;
    final boolean autoload;
    final int recordType;

    OnlineTestRecordSubscriber(HomeFragment fragment, boolean autoload, int recordType)
    {
        this.fragment = fragment;
        this.autoload = autoload;
        this.recordType = recordType;
    }

    @Override
    public void onCompleted()
    {
    }

    @Override
    public void onNext(OnlineTestRecord onlineTestRecord)
    {
        // Null and empty data are handled the same way, so neither case reaches get(0).
        if (null == onlineTestRecord.data || onlineTestRecord.data.size() == 0)
        {
            StateViews.hideLoading(fragment.mRecommendCourseContent, false);
            if (autoload)
            {
                // The subscription reference is cleared before loadOnlineTest(1, false) so that
                // the new load is not treated as still pending.
                fragment.onlineTestSubscription = null;
                fragment.loadOnlineTest(1, false);
            } else
            {
                fragment.updateTestRecord(recordType, null);
            }

        } else
        {
            StateViews.hideLoading(fragment.mRecommendCourseContent, false);
            // Only the first element is used; with three records, the fragment gets data.get(0)
            // for recordType.
            fragment.updateTestRecord(recordType, onlineTestRecord.data.get(0));
        }
    }

    @Override
    public void onError(Throwable e)
    {
        e.printStackTrace();
        StateViews.showError(fragment.mRecommendCourseContent, new OnlineTestRecordRetryListener(this));
    }
}
