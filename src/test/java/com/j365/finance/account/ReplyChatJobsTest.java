/*
 * Opens the logged-in user's reply threads from the My tab and, from a thread, the chat with the
 * coach. It checks row contents and which side each message is on, and sends a reply through the
 * stub server. replyList and openThread each build the next screen from the intent the previous
 * one started. waitRows polls until an adapter holds the expected count, because the lists fill
 * only after the network answers.
 */
package com.j365.finance.account;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.j365.finance.Given;
import com.j365.finance.Idle;
import com.j365.finance.MainActivity;
import com.j365.finance.R;
import com.j365.module.bean.Params;
import com.j365.module.network.HttpClient;
import com.j365.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The user's reply threads, opened from the My tab, and the chat with the coach. */
@RunWith(RobolectricTestRunner.class)
public class ReplyChatJobsTest {
    StubServer server;
    /**
     * The default zone is captured before setUp changes it, and tearDown restores it so other
     * tests keep their own zone.
     */
    final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        // Fixes the zone so message times format the same on every machine, as in the expected
        // 2016-05-11 20:53.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        server = Given.server();
        Given.loggedIn(server, "u1001");
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    private static void waitRows(final ListView list, final int rows) {
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getCount() == rows;
            }
        });
    }

    private static View row(ListView list, int position) {
        // Builds a fresh row view from the adapter with no convert view, so it shows the current
        // data even though the list is never laid out.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The reply list, opened from its row on the My tab, once its one thread has loaded. */
    private static MyReplyListActivity replyList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.my).performClick();
        main.findViewById(R.id.my_reply).performClick();
        MyReplyListActivity replies = Robolectric.buildActivity(MyReplyListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The user has one thread on the stub server, so the list is ready once it holds one row.
        waitRows(replies.mReplyList, 1);
        return replies;
    }

    /** Taps the list's thread: the chat with the coach about C002. */
    private static ChatActivity openThread(MyReplyListActivity replies) {
        shadowOf(replies.mReplyList).performItemClick(0);
        Intent intent = shadowOf(replies).getNextStartedActivity();
        // The thread's intent must name course C002 and coach u2001, which the chat uses to load
        // its messages.
        assertEquals("C002", intent.getStringExtra("REVIEW_OBJID"));
        assertEquals("u2001", intent.getStringExtra("REVIEW_USERID"));
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    @Test
    public void aThreadOpensTheChatInTimeOrderAndAReplyIsSent() {
        MyReplyListActivity replies = replyList();
        View thread = row(replies.mReplyList, 0);
        assertEquals("Coach Wang", text(thread, R.id.reply_user_name));
        assertEquals("Reading K-Line Charts", text(thread, R.id.course_name));

        ChatActivity chat = openThread(replies);
        assertEquals("Coach Wang - Reading K-Line Charts", chat.mTitle.getText().toString());
        ListView list = chat.mChatList;
        waitRows(list, 3);
        View first = row(list, 0), own = row(list, 1);
        assertEquals("Any questions about candles?", text(first, R.id.left_content));
        // Coach messages fill the left part of a row and the user's messages fill the right.
        assertEquals(View.VISIBLE, first.findViewById(R.id.left).getVisibility());
        assertEquals("2016-05-11 20:53", text(first, R.id.date));
        assertEquals("What does a doji mean?", text(own, R.id.right_content));
        assertEquals(View.VISIBLE, own.findViewById(R.id.right).getVisibility());
        // The user's reply in row 1 hides its date, while the coach's first message shows one.
        assertEquals(View.GONE, own.findViewById(R.id.date).getVisibility());
        assertEquals("Open and close are almost equal: indecision.", text(row(list, 2), R.id.left_content));

        chat.mReplyContent.setText("Thanks!");
        chat.mSendReply.performClick();
        waitRows(list, 4);
        View sent = row(list, 3);
        assertEquals("Thanks!", text(sent, R.id.right_content));
        // The freshly sent row shows its date, and sending clears the input field.
        assertEquals(View.VISIBLE, sent.findViewById(R.id.date).getVisibility());
        assertEquals("", chat.mReplyContent.getText().toString());
    }

    @Test
    public void aThreadEndingWithTheUsersOwnMessageStillOpensTheChatWithTheCoach() {
        // Posts a reply as the user straight through the app's API, blocking until the server
        // answers, so the thread now ends with the user's own message.
        Params.AddReply p = new Params.AddReply();
        p.userid = "u1001";
        p.token = server.token("u1001");
        p.reviewobjid = "C002";
        p.reviewuserid = "u2001";
        p.reviewcontent = "Open and close are almost equal: indecision.";
        p.replycontent = "Got it";
        p.replytype = 1;
        HttpClient.getInstance().getApiService().addReply(p.getReqData()).toBlocking().first();

        ChatActivity chat = openThread(replyList());
        // The chat must still be with the coach: the title names the coach, and the new message is
        // the fourth row on the right.
        assertEquals("Coach Wang - Reading K-Line Charts", chat.mTitle.getText().toString());
        ListView list = chat.mChatList;
        waitRows(list, 4);
        assertEquals("Got it", text(row(list, 3), R.id.right_content));
    }
}
