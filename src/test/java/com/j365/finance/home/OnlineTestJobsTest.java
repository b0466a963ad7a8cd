/*
 * Walks through the online financial tests: choosing a test in FQTestActivity, answering its
 * questions in ExerciseActivity, reading ExerciseResultActivity, and the home tab picking up the
 * new result. Every test runs as u1001 against the server from setUp. Here next() builds and sets
 * up the activity from the recorded Intent, so a test can follow the app from one screen to the
 * next. Question loads are asynchronous, so each step waits with waitForQuestion before clicking,
 * and choose() idles the main looper past the automatic move to the next question.
 */
package com.j365.finance.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.j365.finance.Given;
import com.j365.finance.Idle;
import com.j365.finance.MainActivity;
import com.j365.finance.R;
import com.j365.module.bean.OnlineTestData;
import com.j365.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The online tests, their questions and result. */
@RunWith(RobolectricTestRunner.class)
public class OnlineTestJobsTest {
    StubServer server;

    @Before
    public void setUp() {
        server = Given.server();
        Given.loggedIn(server, "u1001");
    }

    @Test
    public void theFqTestIsAnsweredScoredAndReloadsHomeRecommendations() {
        // MainActivity stays alive while the test screens are built from its Intents, so its home
        // tab can be checked again at the end.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final HomeFragment home = home(main);
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                return home.mRecommendGuide.getVisibility() == View.VISIBLE;
            }
        });
        home.mGoTest.performClick();
        FQTestActivity tests = next(main, FQTestActivity.class);
        // The first page of the test pager starts the FQ test.
        tests.fragments[0].getView().findViewById(R.id.start_test).performClick();
        final ExerciseActivity exercise = next(tests, ExerciseActivity.class);
        // Starting the exercise closes the test list.
        assertTrue(tests.isFinishing());
        waitForQuestion(exercise, "(1/3).How much of your income do you save?");
        // The answers 2, 2 and 1 are what the server scores into the grade and text asserted
        // below.
        choose(exercise, 2);
        waitForQuestion(exercise, "(2/3).Do you keep a monthly budget?");
        choose(exercise, 2);
        waitForQuestion(exercise, "(3/3).How many months of spending could your savings cover?");
        choose(exercise, 1);
        // Submit sits on the last question, which does not advance by itself; the exercise
        // finishes only after the submission completes, hence the wait.
        exercise.mSubmit.performClick();
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                return exercise.isFinishing();
            }
        });
        ExerciseResultActivity result = next(exercise, ExerciseResultActivity.class);
        // your_grade is formatted with the score and grade name returned for these answers.
        assertEquals(main.getString(R.string.your_grade, "8", "Planner"), result.mGrade.getText().toString());
        assertEquals("You plan well; learn to make your savings work.", result.mContent.getText().toString());
        // Submitting also refreshes the home tab that is still running: two recommended courses
        // appear, headed by C007, and the guide hides.
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                return home.mRecommendCourseGroup.getVisibility() == View.VISIBLE
                        && home.recommendCourseData.size() == 2;
            }
        });
        assertEquals("C007", home.recommendCourseData.get(0).courseid);
        assertEquals(View.GONE, home.mRecommendGuide.getVisibility());
    }

    @Test
    public void theVentureTabOpensTheVentureTest() {
        FQTestActivity tests = Robolectric.buildActivity(FQTestActivity.class).setup().get();
        // The venture tab moves the pager to page 1, whose announcement uses venture_test_title.
        tests.mHazardTest.performClick();
        assertEquals(1, tests.mViewpager.getCurrentItem());
        View page = tests.fragments[1].getView();
        assertEquals(tests.getString(R.string.venture_test_title),
                ((TextView) page.findViewById(R.id.announce_title)).getText().toString());
        page.findViewById(R.id.start_test).performClick();
        ExerciseActivity exercise = next(tests, ExerciseActivity.class);
        waitForQuestion(exercise, "(1/3).Your investment falls 20% in a month. You:");
    }

    @Test
    public void nextOrSubmitWithoutChoiceIsRefusedAndPreviousGoesBack() {
        // Built without an Intent, the exercise loads the same FQ questions as the first test.
        final ExerciseActivity exercise = Robolectric.buildActivity(ExerciseActivity.class).setup().get();
        waitForQuestion(exercise, "(1/3).How much of your income do you save?");
        // With nothing chosen, Next gives a please_choose_one toast and the title does not change.
        exercise.mFirstNext.performClick();
        assertEquals(exercise.getString(R.string.please_choose_one), ShadowToast.getTextOfLatestToast());
        assertEquals("(1/3).How much of your income do you save?", exercise.mExerciseTitle.getText().toString());
        choose(exercise, 1);
        waitForQuestion(exercise, "(2/3).Do you keep a monthly budget?");
        assertEquals(View.VISIBLE, exercise.mMiddlePanel.getVisibility());
        // Going back shows question 1 with the first panel and keeps its earlier choice, option 1,
        // checked.
        exercise.mMiddlePrev.performClick();
        waitForQuestion(exercise, "(1/3).How much of your income do you save?");
        assertEquals(View.VISIBLE, exercise.mFirstPanel.getVisibility());
        assertTrue(((RadioButton) exercise.mOptionContent.getChildAt(1)).isChecked());
        // Question 1 already has a choice, so Next moves on without a toast.
        exercise.mFirstNext.performClick();
        choose(exercise, 0);
        waitForQuestion(exercise, "(3/3).How many months of spending could your savings cover?");
        assertEquals(View.VISIBLE, exercise.mLastPanel.getVisibility());
        // Clearing the toasts makes the next assert see this submit's toast, not the earlier
        // refusal with the same text.
        ShadowToast.reset();
        exercise.mSubmit.performClick();
        assertEquals(exercise.getString(R.string.please_choose_one), ShadowToast.getTextOfLatestToast());
        // No dialog is created for a refused submit.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aOneQuestionTestIsSubmitted() {
        // TITLE_ID 3 selects a test with a single question.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExerciseActivity.class).putExtra("TITLE_ID", 3);
        final ExerciseActivity exercise = Robolectric.buildActivity(ExerciseActivity.class, intent).setup().get();
        waitForQuestion(exercise, "(1/1).Do you hold any shares?");
        choose(exercise, 2);
        assertEquals(View.VISIBLE, exercise.mLastPanel.getVisibility());
        // The only question is also the last, so the last panel shows without its previous button.
        assertEquals(View.GONE, exercise.mLastPrev.getVisibility());
        exercise.mSubmit.performClick();
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                return exercise.isFinishing();
            }
        });
        assertEquals("Review your holdings once a year.", next(exercise, ExerciseResultActivity.class).mContent.getText().toString());
    }

    @Test
    public void emptyOrFailedQuestionListShowsItsViewAndRetries() {
        final ExerciseActivity exercise = Robolectric.buildActivity(ExerciseActivity.class).setup().get();
        waitForQuestion(exercise, "(1/3).How much of your income do you save?");
        // An empty question list is handed straight to a new OnlineTestSubscriber for the
        // activity, without going through the server.
        OnlineTestData none = new OnlineTestData();
        none.data = new ArrayList<>();
        new OnlineTestSubscriber(exercise).onNext(none);
        assertEquals(View.VISIBLE, exercise.mContent.findViewById(R.id.empty_view).getVisibility());
        // With the server stopped, the empty view's retry fails and the error view takes its
        // place.
        server.stop();
        exercise.mContent.findViewById(R.id.empty_view).performClick();
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                return exercise.mContent.findViewById(R.id.error_view) != null;
            }
        });
        assertNull(exercise.mContent.findViewById(R.id.empty_view));
        server = Given.server();
        // The restarted server issued a new session.
        exercise.userInfo.token = server.token("u1001");
        // The error view's retry loads the questions again from the new server, and the error view
        // is removed.
        exercise.mContent.findViewById(R.id.error_view).performClick();
        waitForQuestion(exercise, "(1/3).How much of your income do you save?");
        assertNull(exercise.mContent.findViewById(R.id.error_view));
    }

    private static HomeFragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        throw new AssertionError("no home tab");
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the recorded Intent off the list; when nothing started it is null and getComponent
        // throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The new activity is built with the very Intent that was started, so its extras reach it
        // as in the app.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Picks an option as a person does; on all but the last question it moves on after 250 ms. */
    private static void choose(ExerciseActivity exercise, int option) {
        exercise.mOptionContent.getChildAt(option).performClick();
        // 300 ms covers the 250 ms delay before the move on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static void waitForQuestion(final ExerciseActivity exercise, final String title) {
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                // Both the title and the three option buttons must be in place before a test
                // clicks an option.
                return title.equals(exercise.mExerciseTitle.getText().toString())
                        && exercise.mOptionContent.getChildCount() == 3;
            }
        });
    }
}
