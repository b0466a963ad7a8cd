package com.j365.finance.course;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.j365.finance.R;

/**
 * Holds the share popup's views. It is bound once in its constructor, and the popup keeps this
 * holder for as long as it is reused.
 */
class CourseDetailFragment$PopViewHolder {
    @Bind(R.id.share_wx_session)
    LinearLayout mShareWxSession;
    @Bind(R.id.share_wx_time_line)
    LinearLayout mShareWxTimeLine;
    @Bind(R.id.content)
    LinearLayout mContent;
    @Bind(R.id.root)
    FrameLayout mRoot;

    CourseDetailFragment$PopViewHolder(View root) {
        ButterKnife.bind(this, root);
    }
}
