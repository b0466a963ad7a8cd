/*
 * Shows a finished test's grade and text, with buttons that go back. start passes the score,
 * content and type as intent extras. onCreate reads them back under the same keys, fills the grade
 * from a string resource with the score and type, and posts a sticky UpdateHelper event.
 */
package com.j365.finance.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.j365.finance.R;
import com.j365.finance.base.BaseActivity;
import com.j365.finance.event.UpdateHelper;
import com.callevex.ui.widget.RateLayout;

import org.greenrobot.eventbus.EventBus;

public class ExerciseResultActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = ExerciseResultActivity.class.getSimpleName();

    @Bind(R.id.navigation) ImageView mNavigation;
    @Bind(R.id.nav_btn) RateLayout mNavBtn;
    @Bind(R.id.title) TextView mTitle;
    @Bind(R.id.grade) TextView mGrade;
    @Bind(R.id.content) TextView mContent;
    @Bind(R.id.sure) Button mSure;

    private String score;
    private String content;
    private String gradeFormat;
    private String type;

    /**
     * The extra keys must match those read in onCreate. A missing extra reads back as null.
     */
    public static void start(Context context, final String score, String content, String type) {
        Intent intent = new Intent(context, ExerciseResultActivity.class);
        intent.putExtra("SCORE", score);
        intent.putExtra("CONTENT", content);
        intent.putExtra("TYPE", type);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure:
                onBackPressed();
                break;
            case R.id.nav_btn:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exercise_result);
        ButterKnife.bind(this);

        gradeFormat = getResources().getString(R.string.your_grade);
        mTitle.setText(R.string.exercise_result);
        mNavBtn.setOnClickListener(this);
        mSure.setOnClickListener(this);

        score = getIntent().getStringExtra("SCORE");
        content = getIntent().getStringExtra("CONTENT");
        type = getIntent().getStringExtra("TYPE");

        // The your_grade resource receives the score first and the type second.
        mGrade.setText(String.format(gradeFormat, score, type));
        mContent.setText(content);

        // Because the event is sticky, EventBus keeps it and delivers it to subscribers that
        // register later, not just to those registered now.
        EventBus.getDefault().postSticky(new UpdateHelper());
    }
}
