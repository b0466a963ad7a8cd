/*
 * Shows an announcement with a start button. onCreateView binds the views and sets this fragment
 * as the button's listener. A click opens ExerciseActivity for title id 1 and closes the hosting
 * activity.
 */
package com.j365.finance.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.j365.finance.R;

public class FQCombineTestFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = FQCombineTestFragment.class.getSimpleName();
    @Bind(R.id.announce) TextView mAnnounce;
    @Bind(R.id.start_test) Button mStartTest;

    /**
     * Does nothing when the fragment is not attached. Finishing the parent means going back from
     * the test does not return to this screen.
     */
    private void startTest() {
        Activity parent = getActivity();
        if (parent != null) {
            Intent intent = new Intent(parent, ExerciseActivity.class);
            // The same value ExerciseActivity uses when the extra is missing.
            intent.putExtra("TITLE_ID", 1);
            parent.startActivity(intent);
            parent.finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_test:
                startTest();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fq_combine_test, container, false);
        ButterKnife.bind(this, layout);
        mStartTest.setOnClickListener(this);
        return layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
