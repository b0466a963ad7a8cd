/*
 * Adapts a shared course list to GridAdapter. getCount and getItem read the list directly.
 * createView builds one cell with its cover, title and rating, and a click listener bound to that
 * course. notifyDataSetChanged forwards to GridAdapter's refresh.
 */
package com.j365.finance.home;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.j365.finance.R;
import com.j365.finance.event.Utils;
import com.j365.module.bean.CourseList;
import com.callevex.ui.widget.GridAdapter;

import java.util.ArrayList;

/**
 * Course cells for the home grids. The list is refilled in place by the subscribers, which then
 * call notifyDataSetChanged.
 */
class CourseListAdapter extends GridAdapter<CourseList.Data>
{
    final HomeFragment fragment;
    final ArrayList<CourseList.Data> courses;

    CourseListAdapter(HomeFragment fragment, Context context, ArrayList<CourseList.Data> courses)
    {
        super(context);
        this.fragment = fragment;
        this.courses = courses;
    }

    @Override
    public int getCount()
    {
        return courses.size();
    }

    @Override
    public CourseList.Data getItem(int index)
    {
        return courses.get(index);
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent, int index, CourseList.Data course)
    {
        // A fresh cell is inflated on every call; no earlier view is reused.
        View root = inflater.inflate(R.layout.relate_course_item, parent, false);
        // A third of the screen width in dp, with a 1.625 aspect ratio, as in the related courses.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The pixel width is divided by 3 as an integer first, then by density. For example, 1080
        // px at density 3.0 gives 360 / 3.0, so 120, and the height 120 / 1.625 truncates to 73.
        int size = (int) (dm.widthPixels / 3 / dm.density);
        Utils.loadImage((SimpleDraweeView) root.findViewById(R.id.course_cover), course.attachurl, size, (int) (size / 1.625));
        ((TextView) root.findViewById(R.id.title)).setText(course.coursename);
        ((RatingBar) root.findViewById(R.id.rating)).setRating(course.score);
        // Each cell gets its own listener holding its course, so a click knows which course it
        // was.
        root.setOnClickListener(new CourseListItemClickListener(fragment, course));
        return root;
    }

    void notifyDataSetChanged()
    {
        refresh();
    }
}
