/*
 * Consumer for the category request that CategoryAllFunc builds. onNext collects each category's
 * name in reply order and shows them, joined with ", ", as a long toast. onError only prints the
 * trace, and onCompleted does nothing.
 */
package com.j365.finance.test;

import android.text.TextUtils;
import android.widget.Toast;

import com.j365.module.bean.CourseCategory;
import com.callevex.ui.widget.ToastUtils;

import java.util.ArrayList;

import rx.Subscriber;

/**
 * Shows the category names in a toast.
 */
class CategoryAllSubscriber extends Subscriber<CourseCategory> {
    final TestActivity activity;

    CategoryAllSubscriber(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(CourseCategory courseCategory) {
        ArrayList<String> names = new ArrayList<>();
        // With null data the list stays empty and the toast text is empty. A null name joins as
        // the text "null"; names "A" and "B" give "A, B".
        if (courseCategory.data != null) {
            for (CourseCategory.Data category : courseCategory.data) {
                names.add(category.coursecategoryname);
            }
        }
        ToastUtils.showToast(activity, TextUtils.join(", ", names), Toast.LENGTH_LONG);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
