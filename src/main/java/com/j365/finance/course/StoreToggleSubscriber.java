/*
 * Handles the result of a favorite change on the detail fragment.
 */
package com.j365.finance.course;

import com.j365.module.bean.Bean;
import com.j365.module.network.HttpClient;

import rx.Subscriber;

class StoreToggleSubscriber extends Subscriber<Bean> {
    final CourseDetailFragment fragment;

    StoreToggleSubscriber(CourseDetailFragment fragment) {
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
    public void onNext(Bean bean) {
        if (HttpClient.isSuccessCode(bean.code))
        {
            // A success code clears the stored favoriteId.
            fragment.favoriteId = null;
        }
        // The flag refreshes after any response, successful or not; only an error skips it.
        fragment.updateFavoriteFlag(true);
    }
}
