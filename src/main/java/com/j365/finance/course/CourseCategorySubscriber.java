/*
 * Builds the course pager from the category response: only categories marked open get a tab, and
 * the tab strip is styled. An error shows the error view, and a null or empty list shows the empty
 * view.
 */
package com.j365.finance.course;

import com.j365.finance.R;
import com.j365.module.bean.CourseCategory;
import com.callevex.ui.widget.StateViews;

import java.util.ArrayList;

import rx.Subscriber;

class CourseCategorySubscriber extends Subscriber<CourseCategory>{
    final CoursePiazzaActivity activity;

    CourseCategorySubscriber(CoursePiazzaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        StateViews.showError(activity.mContent, activity.clickListener);
    }

    @Override
    public void onNext(CourseCategory courseCategories) {
        // State views are hidden before the data check so an earlier error or empty view does not
        // cover the new result.
        StateViews.hideAll(activity.mContent);
        if (courseCategories.data != null && !courseCategories.data.isEmpty())
        {
            ArrayList<CourseCategory.Data> list = new ArrayList<>();
            for (CourseCategory.Data category : courseCategories.data)
            {
                // Filtering keeps server order; if every category is closed, the adapter still
                // receives an empty list and the empty view is not shown.
                if (category.state.equals("open"))
                {
                    list.add(category);
                }
            }
            activity.mCoursePager.setAdapter(new CoursePagerAdapter(activity.getSupportFragmentManager(), list, activity.userInfo.userid));
            // The strip reads its tabs from the pager's adapter, so the adapter has to be set
            // before setViewPager.
            activity.mPagerSlidingTabStrip.setViewPager(activity.mCoursePager);
            // 16 is scaled by screen density into pixels and truncated: density 1.5 gives 24,
            // density 2.75 gives 44.
            activity.mPagerSlidingTabStrip.setTextSize((int)(16 * activity.getResources().getDisplayMetrics().density));
            activity.mPagerSlidingTabStrip.setTextColorStateListResource(R.color.tab_text_select2);
            activity.mPagerSlidingTabStrip.setAllCaps(true);
        }
        else
        {
            StateViews.showEmpty(activity.mContent, activity.clickListener);
        }
    }
}
