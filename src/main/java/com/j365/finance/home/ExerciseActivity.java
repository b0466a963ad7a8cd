/*
 * Runs an online test: it fetches a question list for a title id, shows one question at a time as
 * radio options, and records each choice in a JSON object before sending it. loadQuestions takes a
 * loaded list, sorts it and shows the first question. The previous and next buttons move the
 * shared currentIndex, and the submit button saves the last choice and starts the upload with a
 * modal progress dialog. onCreate must build answers, the handler and the user data before
 * loadTest runs. onDestroy cuts off both network subscribers and the pending runnable.
 */
package com.j365.finance.home;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.j365.finance.FApplication;
import com.j365.finance.R;
import com.j365.finance.base.BaseActivity;
import com.j365.module.bean.OnlineTestData;
import com.j365.module.bean.OnlineTestResp;
import com.j365.module.bean.Params;
import com.j365.module.bean.UserInfo;
import com.j365.module.network.ApiClient;
import com.callevex.ui.widget.RateLayout;
import com.callevex.ui.widget.StateViews;
import com.callevex.ui.widget.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public class ExerciseActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = ExerciseActivity.class.getSimpleName();

    @Bind(R.id.navigation) ImageView mNavigation;
    @Bind(R.id.nav_btn) RateLayout mNavBtn;
    @Bind(R.id.title) TextView mTitle;
    @Bind(R.id.exercise_title) TextView mExerciseTitle;
    @Bind(R.id.first_next) Button mFirstNext;
    @Bind(R.id.first_panel) LinearLayout mFirstPanel;
    @Bind(R.id.middle_prev) Button mMiddlePrev;
    @Bind(R.id.middle_next) Button mMiddleNext;
    @Bind(R.id.middle_panel) LinearLayout mMiddlePanel;
    @Bind(R.id.last_prev) Button mLastPrev;
    @Bind(R.id.submit) Button mSubmit;
    @Bind(R.id.last_panel) LinearLayout mLastPanel;
    @Bind(R.id.option_content) RadioGroup mOptionContent;

    @Bind(R.id.content) FrameLayout mContent;

    private FApplication app;
    UserInfo.Data userInfo;
    ArrayList<OnlineTestData.Data> questions;
    int titleId;
    Handler handler;

    /**
     * Starts at 10 until loadQuestions replaces it with the loaded count. It is used for the
     * "(n/total)" title and for choosing the button panel.
     */
    private int totalCount = 10;
    /**
     * Zero-based position in questions. It is changed only by showNextQuestion and
     * showPreviousQuestion.
     */
    private int currentIndex;
    private ProgressDialog progressDialog;
    private String submitMessage;
    /**
     * Reused across loads. A new subscriber is made only when none exists or the old one is
     * unsubscribed.
     */
    private rx.Subscriber<OnlineTestData> testSubscription;
    /**
     * Maps a sort number, held as a string, to the chosen option name. saveAnswer writes it,
     * showQuestion reads it to restore choices, and submitAnswers sends the whole object.
     */
    JSONObject answers;
    private rx.Subscriber<OnlineTestResp> resultSubscription;

    /**
     * Returns the size of data.data even when it is zero. With an empty list, no question is shown
     * and the option group keeps whatever it showed before.
     */
    int loadQuestions(OnlineTestData data) {
        int count = data.data.size();
        SortNumberComparator comparator = new SortNumberComparator(this);
        if (questions != null) {
            questions.clear();
            questions = null;
        }
        totalCount = count;
        // The raw cast does not copy the list, so the sort below also reorders data.data itself.
        questions = (ArrayList) data.data;
        Collections.sort(questions, comparator);
        if (questions.size() > 0) {
           showQuestion(0);
        }
        return count;
    }

    /**
     * The dialog is reused if one exists. It cannot be cancelled, so it stays up until
     * dismissProgressDialog is called. That method drops the instance, so the next call builds a
     * fresh one.
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(submitMessage);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Index 0 takes the first panel unless it is the only question; then the last panel shows
     * submit without its previous button. Otherwise, with totalCount 10, index 9 gets the last
     * panel and indexes 1 to 8 the middle one.
     */
    private void updateButtonPanels(int currentIndex, int totalCount) {
        mLastPrev.setVisibility(currentIndex > 0 ? View.VISIBLE : View.GONE);
        if (currentIndex == 0 && totalCount > 1) {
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

    /**
     * Returns true only when an option is checked. In that case it stores the option's tag (its
     * option name) and overwrites any earlier answer for that key.
     */
    private boolean saveAnswer(int currentIndex) {
        boolean canContinue = false;
        // Turns the zero-based index into a one-based key, so index 0 is stored under "1".
        // showQuestion looks answers up by question.sortnumber, so a saved choice comes back only
        // when the sorted sort numbers run 1, 2, 3 and so on.
        currentIndex++;	//sortnumber
        int checkedId = mOptionContent.getCheckedRadioButtonId();
        // A RadioGroup reports -1 when nothing is checked. In that case only a toast is shown, and
        // callers do not move on or submit.
        if (checkedId == -1) {
            ToastUtils.showToast(this, R.string.please_choose_one, Toast.LENGTH_SHORT);
        } else {
            canContinue = true;
            String answer = (String) mOptionContent.findViewById(checkedId).getTag();
            try {
                answers.put(currentIndex + "", answer);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return canContinue;
    }

    /**
     * Does nothing if no dialog exists, so onDestroy can call it whether or not a submit ever ran.
     */
    final void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Built once per activity. removeCallbacks in onDestroy only removes posts of this exact
     * instance, so any post must use this field, not a new runnable.
     */
    Runnable delayedTask = new ExerciseRefreshRunnable(this);

    /**
     * Rebuilds the option group for questions.get(index), restoring a saved choice. Options of the
     * last question get no click listener. The panels are updated even if the question is null or
     * has no options.
     */
    private void showQuestion(int index) {
        OnlineTestData.Data question = questions.get(index);
        mOptionContent.removeAllViews();
        // Removing the buttons does not reset the group's checked id, so clearCheck makes
        // getCheckedRadioButtonId return -1 until a choice is made or restored.
        mOptionContent.clearCheck();
        if (question != null && question.appOnlineTestItemOptionlist.size() > 0) {
            LayoutInflater inflater = LayoutInflater.from(this);
            // For example, sortnumber 3 with totalCount 10 gives "(3/10).", followed by the item
            // name.
            mExerciseTitle.setText(String.format("(%s/%s).%s",
                    question.sortnumber, totalCount, question.itemname));

            int i = 1;
            String checkedAnswer = null;
            try {
                String key = String.format("%s", question.sortnumber);
                if (!answers.isNull(key)) {
                    checkedAnswer = answers.getString(key);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // With 10 questions, only index 9 counts as the last one.
            boolean shouldShowResult = index >= questions.size() - 1;

            int textColor = getResources().getColor(R.color.option_text_color);

            for (OnlineTestData.ItemOption option : question.appOnlineTestItemOptionlist) {
                RadioButton optionButton = (RadioButton) inflater.inflate(R.layout.option_content, mOptionContent, false);
                RadioGroup.LayoutParams params = (RadioGroup.LayoutParams) optionButton.getLayoutParams();

                optionButton.setLayoutParams(params);

                // The button is added to the group already checked, so RadioGroup records it as
                // the checked id. saveAnswer then sees the restored answer without a new tap.
                if (checkedAnswer != null && checkedAnswer.equals(option.optionname)) {
                    optionButton.setChecked(true);
                }
                // Ids restart at 1 on each question, in list order. They are only unique within
                // the group, which is where saveAnswer looks them up.
                optionButton.setId(i++);
                optionButton.setText(option.optionname + "  " + option.optioncontent);
                optionButton.setTag(option.optionname);
                optionButton.setTextSize(19);
                optionButton.setTextColor(textColor);
                if (!shouldShowResult) {
                    optionButton.setOnClickListener(answerClickListener);
                }
                mOptionContent.addView(optionButton);
            }
        }

        updateButtonPanels(index, totalCount);
    }

    /**
     * Saves the choice on the last question first, and uploads only if one is checked.
     */
    private void onSubmitClicked() {
        boolean answered = saveAnswer(currentIndex);
        if (answered) {
            submitAnswers();
        }
    }

    /**
     * Does not save the current choice. There is no lower bound check, because the panels hide
     * every previous button at index 0.
     */
    private void showPreviousQuestion() {
        currentIndex--;
        showQuestion(currentIndex);
    }

    /**
     * Moves forward only after the current choice is saved. With nothing checked, the index and
     * the page stay the same.
     */
    final void showNextQuestion() {
        boolean answered = saveAnswer(currentIndex);
        if (answered) {
            currentIndex++;
            showQuestion(currentIndex);
        }
    }

    /**
     * Attached to every option except those on the last question.
     */
    View.OnClickListener answerClickListener = new ExerciseClickListener(this);

    /**
     * Swaps the content area to its loading state before the request. userInfo must already be set
     * by onCreate, since its userid and token are read here.
     */
    private void loadTest() {
        StateViews.hideError(mContent);
        StateViews.hideEmpty(mContent);
        StateViews.showLoading(mContent);

        if (testSubscription == null
                || testSubscription.isUnsubscribed()) {
            testSubscription = new OnlineTestSubscriber(this);
        }

        Params.OnlineTest params = new Params.OnlineTest(userInfo.userid, titleId);
        params.token = userInfo.token;
        ApiClient.requestOnlineTest(params, new OnlineTestFunc(this), testSubscription);
    }

    /**
     * The dialog is shown before the upload starts. The whole answers object is sent, including
     * answers for questions the user went back to.
     */
    private void submitAnswers() {
        showProgressDialog();

        if (resultSubscription == null
                || resultSubscription.isUnsubscribed()) {
            resultSubscription = new OnlineTestResultSubscriber(this);
        }

        ApiClient.submitOnlineTest(answers, new OnlineTestSubmitFunc(this), resultSubscription);
    }

    @Override
    public void onClick(View v) {
        // The empty and error views both retry the load. Their listeners are not set in onCreate.
        switch (v.getId()) {
            case R.id.empty_view:
                loadTest();
                break;
            case R.id.error_view:
                loadTest();
                break;
            case R.id.nav_btn:
                onBackPressed();
                break;
            case R.id.first_next:
                showNextQuestion();
                break;
            case R.id.middle_prev:
                showPreviousQuestion();
                break;
            case R.id.middle_next:
                showNextQuestion();
                break;
            case R.id.last_prev:
                showPreviousQuestion();
                break;
            case R.id.submit:
                onSubmitClicked();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exercise_layout);
        ButterKnife.bind(this);
        answers = new JSONObject();
        handler = new Handler(Looper.getMainLooper());
        app = (FApplication) getApplication();
        userInfo = app.getUserData();
        titleId = getIntent().getIntExtra("TITLE_ID", 1);
        submitMessage = getResources().getString(R.string.on_submit_test);
        mTitle.setText(R.string.online_test);

        mFirstNext.setOnClickListener(this);
        mMiddlePrev.setOnClickListener(this);
        mMiddleNext.setOnClickListener(this);
        mLastPrev.setOnClickListener(this);
        mSubmit.setOnClickListener(this);
        mNavBtn.setOnClickListener(this);

        loadTest();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops network results from reaching this activity after it is gone; the
        // pending delayedTask is dropped for the same reason, and the submit dialog is closed.
        super.onDestroy();
        dismissProgressDialog();
        if (testSubscription != null) {
            testSubscription.unsubscribe();
        }
        if (resultSubscription != null) {
            resultSubscription.unsubscribe();
        }
        handler.removeCallbacks(delayedTask);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
