/*
 * Receives the favorite-check result, records the returned store id on the fragment and refreshes
 * its favorite flag; errors are only printed and leave favoriteId as it was.
 */
package com.j365.finance.course;

import com.j365.module.bean.IsStoreCourse;

import rx.Subscriber;

class CheckIsStoreSubscriber extends Subscriber<IsStoreCourse> {
    final CourseDetailFragment fragment;

    CheckIsStoreSubscriber(CourseDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onNext(IsStoreCourse isStoreCourse) {
        // A null data block clears favoriteId rather than keeping an id from an earlier check.
        fragment.favoriteId = isStoreCourse.data == null ? null : isStoreCourse.data.storeid;
        fragment.updateFavoriteFlag(false);
    }
}
