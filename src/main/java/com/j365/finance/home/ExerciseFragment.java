/*
 * Shows one exercise page: a numbered title and whichever button panel fits its position. The
 * position and page count come from the fragment arguments in onCreate, and onCreateView uses them
 * after binding the views.
 */
package com.j365.finance.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.j365.finance.R;

public class ExerciseFragment extends Fragment {
    public static final String TAG = ExerciseFragment.class.getSimpleName();

    @Bind(R.id.title) TextView mTitle;
    @Bind(R.id.first_next) Button mFirstNext;
    @Bind(R.id.first_panel) LinearLayout mFirstPanel;
    @Bind(R.id.middle_prev) Button mMiddlePrev;
    @Bind(R.id.middle_next) Button mMiddleNext;
    @Bind(R.id.middle_panel) LinearLayout mMiddlePanel;
    @Bind(R.id.last_prev) Button mLastPrev;
    @Bind(R.id.submit) Button mSubmit;
    @Bind(R.id.last_panel) LinearLayout mLastPanel;

    /**
     * Both stay 0 when the fragment has no arguments.
     */
    int currentPosition;
    int totalCount;

    /**
     * Unlike the activity's version, index 0 always gets the first panel, even when it is the only
     * page. With totalCount 5, index 0 gets the first panel, index 4 the last panel, and indexes 1
     * to 3 the middle one.
     */
    private void updateButtonPanels(int currentIndex, int totalCount) {
        if (currentIndex == 0) {
            mFirstPanel.setVisibility(View.VISIBLE);
            mMiddlePanel.setVisibility(View.GONE);
            mLastPanel.setVisibility(View.GONE);
        } else {
            if (totalCount - currentIndex == 1) {
                mFirstPanel.setVisibility(View.GONE);
                mMiddlePanel.setVisibility(View.GONE);
                mLastPanel.setVisibility(View.VISIBLE);
            } else {
                mFirstPanel.setVisibility(View.GONE);
                mMiddlePanel.setVisibility(View.VISIBLE);
                mLastPanel.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            currentPosition = args.getInt("CURRENT_POSITION");
            totalCount = args.getInt("TOTAL_COUNT");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.exercise_fragment_layout, container, false);
        ButterKnife.bind(this, layout);
        // Puts the one-based page number in front of the layout's title text. Position 2 gives "3"
        // followed by that text.
        mTitle.setText((currentPosition + 1) + mTitle.getText().toString());
        updateButtonPanels(currentPosition, totalCount);
        return layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references once the fragment's view is destroyed.
        ButterKnife.unbind(this);
    }
}
