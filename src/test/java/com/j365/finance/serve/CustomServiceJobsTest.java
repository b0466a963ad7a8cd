/*
 * Drives the main screen's custom-service tab in Robolectric against a stub server with a
 * logged-in user. It checks the FAQ list and its detail screen, and on the leave-word page the
 * listing, posting, refusal of empty input, reopening and paging. setUp builds MainActivity, taps
 * the tab and takes the CustomServiceFragment from the fragment manager, so every test reaches
 * both pages through service.fragments. leaveWords is the shared wait: it taps the leave-word tab
 * and holds until the list has the expected row count, no refresh is running and the expected text
 * is in the first row, so tests can follow server round trips without fixed sleeps.
 */
package com.j365.finance.serve;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.j365.finance.Given;
import com.j365.finance.Idle;
import com.j365.finance.MainActivity;
import com.j365.finance.R;
import com.j365.module.bean.UserInfo;
import com.j365.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Leave words and FAQ, on the main screen's custom-service tab. */
@RunWith(RobolectricTestRunner.class)
public class CustomServiceJobsTest {
    /**
     * The message the test account already holds on the stub server; each test expects it as the
     * only row before anything is posted.
     */
    private static final String SEED = "How long does VIP last?";
    private StubServer server;
    private UserInfo.Data user;
    private MainActivity main;
    private CustomServiceFragment service;

    @Before
    public void setUp() {
        server = Given.server();
        // The returned user's nickname is later compared with each row's nick_name field.
        user = Given.loggedIn(server, "u1001");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tap comes before the loop so the fragment it shows can be found there; if none
        // matches, service stays null and each test fails on first use.
        main.findViewById(R.id.custom_service).performClick();
        // If several fragments match, the last one wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CustomServiceFragment) {
                service = (CustomServiceFragment) f;
            }
        }
    }

    /** Opens the leave-word page and waits until it shows this many rows, the first with this text. */
    private InstationWordRefreshFragment leaveWords(final int rows, final String first) {
        service.mLeaveWord.performClick();
        // fragments[1] is the leave-word page and fragments[0] the FAQ page, as
        // faqRowOpensItsAnswer uses it.
        final InstationWordRefreshFragment words = (InstationWordRefreshFragment) service.fragments[1];
        Idle.until(new Callable<Boolean>() {
            @Override public Boolean call() {
                // All checks must hold at once, since a row count alone can match a stale or
                // still-refreshing list. Example: after the tenth posted question the count stays
                // at 10, and only the first row's text changing to "question 10" shows that the
                // new page arrived.
                return words.listHelper != null && words.listHelper.getAdapter().getCount() == rows
                        && !words.mPageListView.isRefreshing()
                        && first.equals(text(words.listHelper.getListView(), 0, R.id.submit_content));
            }
        });
        return words;
    }

    private static String text(ListView list, int row, int id) {
        // Builds a fresh row view from the adapter instead of reading an on-screen child, so rows
        // scrolled out of view can be read too; a hidden field reads as null rather than its
        // leftover text.
        View view = list.getAdapter().getView(row, null, list);
        return view.findViewById(id).getVisibility() == View.VISIBLE
                ? ((TextView) view.findViewById(id)).getText().toString() : null;
    }

    private static boolean replyShown(ListView list, int row) {
        // True when the row's reply panel is visible; a message that has no answer yet keeps it
        // hidden.
        return list.getAdapter().getView(row, null, list).findViewById(R.id.reply_panel).getVisibility() == View.VISIBLE;
    }

    @Test
    public void faqRowOpensItsAnswer() {
        FaqFragment faq = (FaqFragment) service.fragments[0];
        String[] questions = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.faq_questions);
        String[] answers = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.faq_answers);
        assertEquals(questions.length, faq.mFaqList.getCount());
        // Titles are numbered from 1, so position 2 reads "3." followed by the third question.
        assertEquals("3." + questions[2], text(faq.mFaqList, 2, R.id.title));
        // The click starts FaqDetailActivity; its intent is used to build that screen, whose
        // question and answer must come from the same index of both string arrays.
        faq.mFaqList.performItemClick(null, 2, 2);
        Intent next = shadowOf(main).getNextStartedActivity();
        FaqDetailActivity detail = Robolectric.buildActivity(FaqDetailActivity.class, next).setup().get();
        assertEquals(questions[2], detail.mQuestion.getText().toString());
        assertEquals(answers[2], detail.mDetail.getText().toString());
        // The navigation button closes the detail screen.
        detail.mNavBtn.performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void leaveWordsShowRepliesAndTakeANewMessage() {
        InstationWordRefreshFragment words = leaveWords(1, SEED);
        ListView list = words.listHelper.getListView();
        assertEquals(SEED, text(list, 0, R.id.submit_content));
        // The seeded message comes back with the server's answer in the reply field.
        assertEquals("One year from payment.", text(list, 0, R.id.reply_content));
        assertEquals(user.nickname, text(list, 0, R.id.nick_name));
        words.mContent.setText("Can I pay by Alipay?");
        words.mSubmit.performClick();
        // A successful post empties the input box.
        assertEquals("", words.mContent.getText().toString());
        // The new message becomes row 0 with no reply yet, and the seed moves to row 1, so the
        // list is newest first.
        words = leaveWords(2, "Can I pay by Alipay?");
        assertEquals("Can I pay by Alipay?", text(list, 0, R.id.submit_content));
        assertFalse(replyShown(list, 0));
        assertEquals(SEED, text(list, 1, R.id.submit_content));
    }

    @Test
    public void emptyMessageIsRefused() {
        InstationWordRefreshFragment words = leaveWords(1, SEED);
        // An empty box shows the content_not_null toast instead of posting; the refresh after it
        // must still find only the seeded row, so nothing was sent.
        words.mSubmit.performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.content_not_null),
                ShadowToast.getTextOfLatestToast());
        words.onRefresh();
        leaveWords(1, SEED);
    }

    @Test
    public void comingBackToThePageShowsTheListAgain() {
        InstationWordRefreshFragment words = leaveWords(1, SEED);
        // Leaving for the FAQ tab and coming back must still show the list, not an empty page.
        service.mFaq.performClick();
        words = leaveWords(1, SEED);
        assertEquals(SEED, text(words.listHelper.getListView(), 0, R.id.submit_content));
    }

    @Test
    public void moreThanAPageLoadsTheNextOnScroll() {
        InstationWordRefreshFragment words = leaveWords(1, SEED);
        // Posts ten questions while capping the expected count at 10, one page's worth: after the
        // fifth post 6 rows show, and after the tenth still 10, with "question 10" on top and the
        // seed pushed off the first page.
        for (int i = 1; i <= 10; i++) {
            words.mContent.setText("question " + i);
            words.mSubmit.performClick();
            words = leaveWords(Math.min(i + 1, 10), "question " + i);
        }
        ListView list = words.listHelper.getListView();
        // Selecting the last row of the first page loads the next page, bringing the count to 11
        // with the seed at the bottom, row 10.
        list.setSelection(9);
        words = leaveWords(11, "question 10");
        assertEquals(SEED, text(list, 10, R.id.submit_content));
    }
}
