/*
 * Feeds a ViewPager with one CoursePagerFragment per course category. Each fragment gets its
 * category's id and name plus the shared userId. FragmentStatePagerAdapter calls getItem only when
 * a page needs a new fragment, and the tab titles read the same list as the pages.
 */
package com.j365.finance.course;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.j365.module.bean.CourseCategory;

import java.util.ArrayList;

/**
 * There is one page per category, in list order. The list must be non-null, and after it changes
 * notifyDataSetChanged is needed before the pager sees the new count.
 */
public class CoursePagerAdapter extends FragmentStatePagerAdapter {
    ArrayList<CourseCategory.Data> categories;
    /**
     * Passed unchanged to every page fragment.
     */
    String userId;

    public CoursePagerAdapter(FragmentManager fm, ArrayList<CourseCategory.Data> categories, String userId) {
        super(fm);
        this.categories = categories;
        this.userId = userId;
    }

    @Override
    public int getCount() {
        // An empty list gives a pager with no pages.
        return categories.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Page content and tab title index the same list, so each tab shows its own category's
        // courses.
        CourseCategory.Data data = this.categories.get(position);
        return CoursePagerFragment.newInstance(data.coursecategoryid, data.coursecategoryname, userId);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.categories.get(position).coursecategoryname;
    }
}
