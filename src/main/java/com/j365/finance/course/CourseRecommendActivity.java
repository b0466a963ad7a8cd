/*
 * Shows recommended courses using CourseListActivity's behaviour, with the good_course_list
 * layout, a recommend_course title and a nav button that goes back.
 */
package com.j365.finance.course;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.j365.finance.R;
import com.callevex.ui.widget.RateLayout;
import com.callevex.ui.widget.listview.PageListView;

public class CourseRecommendActivity extends CourseListActivity implements View.OnClickListener {
	public static final String TAG = CourseRecommendActivity.class.getSimpleName();
	@Bind(R.id.navigation)
	ImageView mNavigation;
	@Bind(R.id.nav_btn)
	RateLayout mNavBtn;
	@Bind(R.id.title)
	TextView mTitle;
	@Bind(R.id.course_list)
	PageListView mCourseList;
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.nav_btn:
			onBackPressed();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The parent's onCreate runs before this layout is set and its views are bound.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.good_course_list);
		ButterKnife.bind(this);
		// Only mNavBtn gets this listener here, so onClick handles just that id.
		mNavBtn.setOnClickListener(this);
		mTitle.setText(R.string.recommend_course);
	}
	
}
