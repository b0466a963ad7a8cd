/*
 * Shows the hazard-test intro page. It inflates the same layout that the combined test uses, then
 * fills the title and notice with venture-test text. Tapping the start button opens
 * ExerciseActivity with TITLE_ID 2 and finishes the host activity. The views are bound in
 * onCreateView and unbound in onDestroyView.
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

public class HazardTestFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = HazardTestFragment.class.getSimpleName();
    @Bind(R.id.announce_title)
    TextView mAnnounceTitle;
    @Bind(R.id.announce)
    TextView mAnnounce;
    @Bind(R.id.start_test)
    Button mStartTest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The combined-test layout is reused here; only the texts set below make this page differ.
        View view = inflater.inflate(R.layout.fq_combine_test, container, false);
        ButterKnife.bind(this, view);
        mAnnounceTitle.setText(R.string.venture_test_title);
        mAnnounce.setText(R.string.venture_test_notify);
        mStartTest.setOnClickListener(this);
        return view;
    }

    /**
     * Does nothing when the fragment is detached and getActivity returns null.
     */
    private void startExercise() {
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, ExerciseActivity.class);
            // TITLE_ID 2 selects this test in ExerciseActivity; HomeFragment's
            // loadRecommendCourses also requests test records with title id 2.
            intent.putExtra("TITLE_ID", 2);
            activity.startActivity(intent);
            // Finishing the host closes the test-selection screen, so going back from the exercise
            // skips it.
            activity.finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, since the view they point to is gone.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_test:
                startExercise();
                break;
            default:
                break;
        }
    }
}
