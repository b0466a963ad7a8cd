/*
 * Drives the course detail screen and the screens it opens under Robolectric against a stub
 * server, and checks both what the views show and what the server recorded. setUp gets a server
 * from Given and logs in user u1001 on it, so every request from the app and from ask carries that
 * user's id and token. Screens are built through start or open. Asynchronous results are awaited
 * with Idle.until, which polls a condition instead of sleeping a fixed time. Server state is read
 * back through ask, which posts the same request envelope the app uses, so tests can check
 * counters, favourites and comments directly.
 */
package com.j365.finance.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.j365.finance.FApplication;
import com.j365.finance.Given;
import com.j365.finance.Idle;
import com.j365.finance.R;
import com.j365.finance.home.WantBuyActivity;
import com.j365.finance.wxapi.WXEntryActivity;
import com.j365.module.bean.UserInfo;
import com.j365.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The course detail screen, its audio, favourite, share, related courses and comments. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailJobsTest {
    /**
     * Cast to FApplication so tests can read and change the logged-in user's data, which both the
     * screens and ask use.
     */
    private final FApplication app = (FApplication) RuntimeEnvironment.getApplication();
    /**
     * Reassigned by tests that stop and restart the server; ask always reads the url of the
     * current one.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // The login must follow the server so that the session token belongs to this server
        // instance.
        server = Given.server();
        Given.loggedIn(server, "u1001");
    }

    // ---- course detail ----

    @Test
    public void openingACourseShowsItAndRecordsTheVisit() {
        // open has already waited for the related courses and the favourite flag, so the course
        // fields are filled by now.
        CourseDetailFragment f = open("C001", null).fragment;
        assertEquals("Stock Basics", f.mCourseName.getText().toString());
        assertEquals(4.5f, f.mRatingbar.getRating(), 0.01f);
        assertEquals(app.getString(R.string.cocah, "Coach Wang"), f.mCoach.getText().toString());
        assertEquals(app.getString(R.string.cocah_introduce, "Ten years of teaching retail investors."),
                f.mCoachIntroduce.getText().toString());
        // The expected date is formatted locally from the same timestamp, so this only matches if
        // the screen also formats it in the default time zone.
        assertEquals(app.getString(R.string.publish_date, new SimpleDateFormat("yyyy-MM-dd").format(new Date(1456790400000L))),
                f.mPublishDate.getText().toString());
        assertTrue(f.mCourseCover.hasController());
        // When the course has text, the plain description view is hidden and the text goes into
        // the web view; the shadow records the last loadDataWithBaseURL call.
        assertEquals(View.GONE, f.mDescript.getVisibility());
        assertTrue(shadowOf(f.mWebView).getLastLoadDataWithBaseURL().data.contains("A share is a part of a company."));
        // The visit is recorded asynchronously, so the browse counter is polled until it reads 1.
        // Before the screen opened it was 0 in the stub data.
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                return course("C001").get("browsetimes").getAsInt() == 1;
            }
        });
        // The scan history is queried as u1001, and its first entry must be the course that was
        // just opened.
        JsonObject scans = ask("/course/queryCourseScan", "{}");
        assertEquals("C001", scans.getAsJsonArray("data").get(0).getAsJsonObject().get("courseid").getAsString());
    }

    @Test
    public void aCourseWithoutTextVoiceOrCommentsShowsPlaceholders() {
        // C003 has no description, no voice and no comments in the stub data, as the assertions
        // below need.
        final CourseDetailFragment f = open("C003", null).fragment;
        assertEquals(View.VISIBLE, f.mDescript.getVisibility());
        assertEquals(app.getString(R.string.no_descript), f.mDescript.getText().toString());
        assertEquals(View.GONE, f.mMediaControl.getVisibility());
        // Comments load separately from the detail, so the placeholder is polled for; text()
        // flattens every nested TextView.
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                return text(f.mCommentContent).contains(app.getString(R.string.have_no_comment));
            }
        });
    }

    @Test
    public void aCourseThatFailsToLoadOffersRetry() {
        // The session object is kept before the server stops, so its token can be replaced after
        // the restart.
        UserInfo.Data session = app.getUserData();
        server.stop();
        // With the server down the load fails. Failure is recognised when mContent has a second
        // child that is not the comment list.
        final CourseDetailActivity a = start("C001", null).get();
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                return a.mContent.getChildCount() > 1 && a.mContent.getChildAt(1) != a.mCommentList;
            }
        });
        // The retry view is the last child added to mContent.
        View retry = a.mContent.getChildAt(a.mContent.getChildCount() - 1);
        assertNull(a.fragment.courseDetail);
        // The server is started directly, not through Given, so no new login happens; only the
        // token on the kept session object is replaced.
        server = StubServer.start();
        session.token = server.token(session.userid); // a restarted server has forgotten the session
        // Retry reloads the course, and the wait ends once courseDetail is set.
        retry.performClick();
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                return a.fragment.courseDetail != null;
            }
        });
        assertEquals("Stock Basics", a.fragment.mCourseName.getText().toString());
    }

    @Test
    public void aCourseRefusedAfterALogInElsewhereOffersRetryAndSharesNothing() {
        // Logging in the same phone number through ask makes the server issue a new session, so
        // the app's token is refused on its next request.
        ask("/base/appUser/login", "{\"mobilephone\":\"13800138000\",\"password\":\"abc123\"}"); // on another device
        final CourseDetailActivity a = start("C001", null).get();
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                // The refused load ends with the empty view as the second child of mContent.
                return a.mContent.getChildCount() > 1 && a.mContent.getChildAt(1).getId() == R.id.empty_view;
            }
        });
        // With no course loaded, the share button must not build a popup.
        a.mShareBtn.performClick();
        assertNull(a.fragment.sharePopup);
    }

    // ---- audio ----

    @Test
    public void playControlPlaysAndPausesTheVoiceAndCountsOnePlay() {
        // Registers a 185000 ms duration for the voice url; without media info for this source the
        // shadow player cannot prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.url() + "/files/voice/C001.wav"),
                new ShadowMediaPlayer.MediaInfo(185000, 0));
        final CourseDetailFragment f = open("C001", null).fragment;
        f.mMusicPlayControl.performClick();
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                return f.mediaPlayer.isPlaying();
            }
        });
        // 185000 ms is 3 minutes 5 seconds, shown as 03:05.
        assertEquals("03:05", f.mMusicDuration.getText().toString());
        // Advancing the main looper 2100 ms moves the shadow player to 2100 ms, shown as 00:02
        // because part seconds are dropped. 2100 of 185000 ms is about 1.1 percent, which matches
        // a seek bar progress of 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals("00:02", f.mMusicPosition.getText().toString());
        assertEquals(1, f.mMusicSeekbar.getProgress());
        // The second tap pauses and shows the play icon; the third resumes the same player.
        f.mMusicPlayControl.performClick();
        assertFalse(f.mediaPlayer.isPlaying());
        assertEquals(R.drawable.play2, shadowOf(f.mMusicPlayFlag.getBackground()).getCreatedFromResId());
        f.mMusicPlayControl.performClick();
        assertTrue(f.mediaPlayer.isPlaying());
        // The counter was 120 before this test, so 121 means the pause and resume counted only one
        // play.
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                return course("C001").get("playtimes").getAsInt() == 121;
            }
        });
        // Running the looper past the whole 185 s lets the shadow player complete, and the
        // position then shows the full length.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(185));
        assertFalse(f.mediaPlayer.isPlaying());
        assertEquals("03:05", f.mMusicPosition.getText().toString());
        // A tap after completion plays the voice again.
        f.mMusicPlayControl.performClick();
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                return f.mediaPlayer.isPlaying();
            }
        });
        // Half a second of real time gives a late count request from the replay time to reach the
        // server; the counter staying at 121 shows that a replay after completion is not counted.
        final long end = System.currentTimeMillis() + 500;
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                return System.currentTimeMillis() > end;
            }
        });
        assertEquals(121, course("C001").get("playtimes").getAsInt());
    }

    @Test
    public void aTapWhileTheVoiceIsStillPreparingLetsItPlay() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.url() + "/files/voice/C001.wav"),
                new ShadowMediaPlayer.MediaInfo(185000, 0));
        final CourseDetailFragment f = open("C001", null).fragment;
        // EMULATE sends a call made in the wrong player state down the error path, as on a device,
        // instead of ignoring it.
        shadowOf(f.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE); // as a device
        // No looper time passes between the two taps, so the second tap arrives while the player
        // is still preparing. It must still end up playing, with the pause icon shown.
        f.mMusicPlayControl.performClick();
        f.mMusicPlayControl.performClick();
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                return f.mediaPlayer.isPlaying();
            }
        });
        assertEquals(R.drawable.pause2, shadowOf(f.mMusicPlayFlag.getBackground()).getCreatedFromResId());
    }

    @Test
    public void voiceEndingAfterTheDetailViewIsGoneDoesNotCrash() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.url() + "/files/voice/C001.wav"),
                new ShadowMediaPlayer.MediaInfo(185000, 0));
        // The activity is kept for its fragment manager.
        CourseDetailActivity a = open("C001", null);
        final CourseDetailFragment f = a.fragment;
        f.mMusicPlayControl.performClick();
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                return f.mediaPlayer.isPlaying();
            }
        });
        a.getSupportFragmentManager().beginTransaction().detach(f).commit(); // its view goes, the voice plays on
        // Runs the detach now, so the view is gone before any time passes.
        a.getSupportFragmentManager().executePendingTransactions();
        // 186 s passes the end of the 185 s voice, so completion runs after the fragment's view is
        // destroyed. The test passes if nothing throws and the player has stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(186));
        assertFalse(f.mediaPlayer.isPlaying());
    }

    // ---- favourite ----

    @Test
    public void favouriteButtonAddsAndRemovesTheCourse() {
        // favorite_big is the not-stored icon and favorited the stored one.
        final CourseDetailFragment f = open("C001", null).fragment;
        assertFlag(f, R.drawable.favorite_big);
        f.mAddFavorite.performClick();
        waitToast(R.string.add_favorited);
        assertFlag(f, R.drawable.favorited);
        // The fragment's favoriteId must equal the store id the server now keeps for C001.
        assertEquals(f.favoriteId, storeIdOf("C001"));

        // A second screen for the same course takes its favourite state from the server.
        // favoriteId can arrive after the flag is drawn, so it is polled separately.
        final CourseDetailFragment again = open("C001", null).fragment;
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                return again.favoriteId != null;
            }
        });
        assertFlag(again, R.drawable.favorited);
        again.mAddFavorite.performClick();
        waitToast(R.string.remove_favorited);
        assertFlag(again, R.drawable.favorite_big);
        // After removal the server has no store entry, so storeIdOf returns null.
        assertNull(storeIdOf("C001"));
    }

    @Test
    public void aCourseStoredMeanwhileCountsAsAddedAndTheListStoreIdIsUsed() {
        // Both screens for C002 open before either adds it, so stale still believes the course is
        // not stored when first adds it.
        CourseDetailFragment stale = open("C002", null).fragment;
        CourseDetailFragment first = open("C002", null).fragment;
        first.mAddFavorite.performClick();
        waitToast(R.string.add_favorited);
        // Reset so that waitToast cannot match the toast left by the first add.
        ShadowToast.reset();
        // Adding from the stale screen still reports success, and stale ends up with the same
        // store id as first.
        stale.mAddFavorite.performClick();
        waitToast(R.string.add_favorited);
        assertEquals(first.favoriteId, stale.favoriteId);

        // With the store id passed as STORE_ID, the screen opens already marked as favourite, and
        // removing uses that id.
        CourseDetailFragment fromList = open("C002", first.favoriteId).fragment;
        assertFlag(fromList, R.drawable.favorited);
        fromList.mAddFavorite.performClick();
        waitToast(R.string.remove_favorited);
        assertNull(storeIdOf("C002"));
    }

    // ---- share ----

    @Test
    public void shareSendsTheCourseToWeChatFriendsAndTimeline() {
        CourseDetailActivity a = open("C001", null);
        a.mShareBtn.performClick();
        // The share button builds the popup; its WeChat session item is the friends target.
        a.fragment.sharePopupHolder.mShareWxSession.performClick();
        followToWeChat(a);
        // The fragment's own share view opens the popup again, this time for the timeline target.
        a.fragment.mShare.performClick();
        a.fragment.sharePopupHolder.mShareWxTimeLine.performClick();
        followToWeChat(a);
    }

    @Test
    public void aChargedCourseCannotBeShared() {
        // C002 is charged, so sharing is refused with a toast and no popup is built.
        CourseDetailActivity a = open("C002", null);
        a.mShareBtn.performClick();
        assertEquals(app.getString(R.string.pay_course_cannot_share), ShadowToast.getTextOfLatestToast());
        assertNull(a.fragment.sharePopup);
    }

    // ---- related courses ----

    @Test
    public void relatedCoursesShowOthersOfTheCategoryAndOpenOne() {
        CourseDetailActivity a = open("C002", null);
        ViewGroup group = a.fragment.mRelateCourseGroup;
        // C002's category has three other courses. text() adds a space after each TextView, which
        // gives the trailing space.
        assertEquals(3, group.getChildCount());
        assertEquals("Stock Basics Value Investing Growth Stocks ", text(group));
        group.getChildAt(0).performClick();
        // getNextStartedActivity takes the recorded intent off the shadow's queue.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("C001", next.getStringExtra("COURSE_ID"));
    }

    @Test
    public void aChargedRelatedCourseOpensForPaidUsersOnly() {
        CourseDetailActivity a = open("C001", null);
        // The first related course of C001 is the charged C002, which is refused for u1001.
        a.fragment.mRelateCourseGroup.getChildAt(0).performClick();
        assertEquals(app.getString(R.string.please_pay_first), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        // After logging in as u1002, a fresh screen lets the same tap open C002.
        Given.loggedIn(server, "u1002");
        a = open("C001", null);
        a.fragment.mRelateCourseGroup.getChildAt(0).performClick();
        assertEquals("C002", shadowOf(a).getNextStartedActivity().getStringExtra("COURSE_ID"));
    }

    // ---- want buy (P11, P12) ----

    @Test
    public void wantBuyOpensThePurchaseForUnpaidUsers() {
        CourseDetailActivity a = open("C002", null);
        assertEquals(View.VISIBLE, a.fragment.mWantBuy.getVisibility());
        a.fragment.mWantBuy.performClick();
        assertEquals(WantBuyActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void afterPayingWantBuySaysPaidAndHides() {
        // The controller is kept so the activity can be paused and resumed later.
        ActivityController<CourseDetailActivity> c = start("C002", null);
        CourseDetailActivity a = c.get();
        UserInfo.Data user = app.getUserData();
        // Setting isOrderPayed to 1 and saving it through updateUserInfo is enough for the screen
        // to treat the user as paid at its next check.
        user.isOrderPayed = 1;
        app.updateUserInfo(user);
        // The button is still visible, but a tap now only toasts that the user has paid and starts
        // nothing.
        a.fragment.mWantBuy.performClick();
        assertEquals(app.getString(R.string.you_have_payed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        // A pause and resume make the screen check again and hide the button.
        c.pause().resume();
        assertEquals(View.GONE, a.fragment.mWantBuy.getVisibility());
    }

    // ---- comments and add comment ----

    @Test
    public void commentsShowUnderTheDetailAndMoreOpensTheFullList() {
        final CourseDetailActivity a = open("C001", null);
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                // C001 has two comments in the stub data.
                return a.comments.size() == 2;
            }
        });
        // While comments exist, the placeholder content view stays hidden.
        assertEquals(View.GONE, a.fragment.mCommentContent.getVisibility());
        a.fragment.mMoreComment.performClick();
        Intent it = shadowOf(a).getNextStartedActivity();
        // The started intent is given to a real CourseCommentListActivity, so the list runs with
        // the same extras.
        final CourseCommentListActivity list = Robolectric.buildActivity(CourseCommentListActivity.class, it).setup().get();
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                return list.listHelper.getAdapter().getCount() == 2;
            }
        });
        assertEquals("Good start for beginners.", list.listHelper.getAdapter().getItem(0).commentobjcontent);
    }

    /** Adds comments to course C001, then opens its full list once the first page of 10 shows. */
    private CourseCommentListActivity commentListWith(int added) {
        // Posted as the current user with score 3 and the texts c0, c1 and so on. With the two
        // stub comments they set the total count.
        for (int i = 0; i < added; i++) {
            ask("/comments/submit", "{\"commentobjid\":\"C001\",\"score\":3,\"commentobjcontent\":\"c" + i + "\"}");
        }
        Intent it = new Intent(app, CourseCommentListActivity.class).putExtra("COURSE_ID", "C001");
        final CourseCommentListActivity list = Robolectric.buildActivity(CourseCommentListActivity.class, it).setup().get();
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                // Exactly 10 rows means the first page loaded; this needs at least 10 comments in
                // total.
                return list.listHelper.getAdapter().getCount() == 10;
            }
        });
        return list;
    }

    @Test
    public void theFullCommentListLoadsMorePages() {
        // 11 added plus 2 existing gives 13, which is more than one page of 10.
        final CourseCommentListActivity list = commentListWith(11);
        // Selecting row 9, the last of the page, loads the next page, so the count reaches 13.
        list.listHelper.getListView().setSelection(9);
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                return list.listHelper.getAdapter().getCount() == 13;
            }
        });
    }

    @Test
    public void aRefreshDuringALoadMoreShowsTheNewestPageWithEachCommentersOwnAvatar() {
        // 9 added plus 2 existing gives 11, so a second page remains when the load-more starts.
        final CourseCommentListActivity list = commentListWith(9);
        Given.loggedIn(server, "u1002"); // a commenter without a portrait
        // The newest comment is posted as u1002, and the app stays logged in as u1002 from here
        // on.
        ask("/comments/submit", "{\"commentobjid\":\"C001\",\"score\":5,\"commentobjcontent\":\"newest\"}");
        ListView lv = list.listHelper.getListView();
        for (int i = 0; i < 10; i++) {
            lv.scrollListBy(lv.getHeight()); // dragged to the end: a load-more starts
        }
        list.listHelper.onRefresh(); // and pulled to refresh before it answers
        // The refresh's first page must stand, with the newest comment in row 0, even though the
        // load-more started earlier.
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                return "newest".equals(list.listHelper.getAdapter().getItem(0).commentobjcontent);
            }
        });
        // Scrolling back to the top makes child 0 show row 0.
        for (int i = 0; i < 10; i++) {
            lv.scrollListBy(-lv.getHeight());
        }
        // u1002 has no portrait, so the newest row's avatar controller must not refer to u1001's
        // image.
        SimpleDraweeView avatar = (SimpleDraweeView) lv.getChildAt(0).findViewById(R.id.avatar);
        assertFalse(String.valueOf(avatar.getController()).contains("u1001"));
    }

    @Test
    public void commentsReloadedAfterTheSessionEndedShowNone() {
        final CourseDetailActivity a = open("C001", null);
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                return a.comments.size() == 2;
            }
        });
        // The add-comment button starts an activity for a result, and its intent is kept to answer
        // it.
        a.findViewById(R.id.add_comment).performClick();
        Intent it = shadowOf(a).getNextStartedActivityForResult().intent;
        // The session ends elsewhere before the result comes back.
        ask("/base/appUser/login", "{\"mobilephone\":\"13800138000\",\"password\":\"abc123\"}"); // on another device
        // A positive result with COMMENT_RESULT true makes the detail reload comments. The refused
        // session yields none, so the placeholder shows.
        shadowOf(a).receiveResult(it, Activity.RESULT_OK, new Intent().putExtra("COMMENT_RESULT", true));
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                return a.comments.isEmpty() && text(a.fragment.mCommentContent).contains(app.getString(R.string.have_no_comment));
            }
        });
    }

    @Test
    public void addingACommentReturnsToTheDetailWhichReloadsComments() {
        final CourseDetailActivity a = open("C001", null);
        a.findViewById(R.id.add_comment).performClick();
        Intent it = shadowOf(a).getNextStartedActivityForResult().intent;
        // The add screen is built from the same intent, so it carries the course id.
        final AddCourseCommentActivity add = Robolectric.buildActivity(AddCourseCommentActivity.class, it).setup().get();
        add.mRatingbar.setRating(4);
        add.mCommentEdit.setText("Very useful");
        add.mAddComment.performClick();
        // The add screen finishes once the server accepts the comment.
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                return add.isFinishing();
            }
        });
        assertEquals(app.getString(R.string.add_comment_success), ShadowToast.getTextOfLatestToast());
        // Hands the add screen's result code and intent back to the detail.
        shadowOf(a).receiveResult(it, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                // 2 stub comments plus the new one; the newest comes first.
                return a.comments.size() == 3;
            }
        });
        assertEquals("Very useful", a.comments.get(0).commentobjcontent);
        assertEquals(4f, a.comments.get(0).score, 0.01f);
    }

    @Test
    public void anEmptyOrBlankCommentIsRefused() {
        // Built directly, with no detail screen behind it.
        Intent it = new Intent(app, AddCourseCommentActivity.class).putExtra("COURSE_ID", "C001");
        AddCourseCommentActivity add = Robolectric.buildActivity(AddCourseCommentActivity.class, it).setup().get();
        // With nothing typed, the refusal toast appears at once with no wait, so this check runs
        // before any request.
        add.mAddComment.performClick();
        assertEquals(app.getString(R.string.comment_must_not_null), ShadowToast.getTextOfLatestToast());
        // Spaces alone pass the first check. The latest toast is a message text that is not a
        // resource, and the generic failure toast was shown as well.
        add.mCommentEdit.setText("   ");
        add.mAddComment.performClick();
        waitToastText("comment must not be empty");
        assertTrue(ShadowToast.showedToast(app.getString(R.string.add_comment_fail)));
        // A refused comment leaves the screen open.
        assertFalse(add.isFinishing());
        // The server still holds only C001's two original comments.
        assertEquals(2, ask("/comments/getComments", "{\"commentobjid\":\"C001\"}").getAsJsonArray("data").size());
    }

    // ---- helpers ----

    private ActivityController<CourseDetailActivity> start(String courseId, String storeId) {
        // COURSE_NAME is empty and STORE_ID may be null; setup takes the activity through create,
        // start and resume.
        Intent it = new Intent(app, CourseDetailActivity.class).putExtra("COURSE_ID", courseId)
                .putExtra("COURSE_NAME", "").putExtra("STORE_ID", storeId);
        return Robolectric.buildActivity(CourseDetailActivity.class, it).setup();
    }

    /** Opens the detail and waits for the course, its related courses and its favourite state. */
    private CourseDetailActivity open(String courseId, String storeId) {
        // Comments are not waited for here; the tests that need them poll a.comments themselves.
        final CourseDetailActivity a = start(courseId, storeId).get();
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                return a.fragment.mRelateContent.getVisibility() == View.VISIBLE
                        && a.fragment.mFavoriteFlag.getBackground() != null;
            }
        });
        return a;
    }

    private void followToWeChat(CourseDetailActivity a) {
        // Each share must start WXEntryActivity.
        Intent it = shadowOf(a).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), it.getComponent().getClassName());
        // Built from the share intent, the entry activity must already be finishing after setup.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, it).setup().get().isFinishing());
    }

    private void waitToast(int res) {
        waitToastText(app.getString(res));
    }

    /**
     * Polls only the latest toast, so a matching toast followed by another one does not count.
     */
    private void waitToastText(final String text) {
        Idle.until(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /**
     * Compares the resource id that the flag's background drawable was created from.
     */
    private static void assertFlag(CourseDetailFragment f, int res) {
        assertEquals(res, shadowOf(f.mFavoriteFlag.getBackground()).getCreatedFromResId());
    }

    /**
     * Joins the texts of all TextViews in the tree in child order, each followed by one space;
     * other leaves add nothing. A group holding "A" and "B" gives "A B ".
     */
    private static String text(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + " ";
        }
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                s.append(text(((ViewGroup) v).getChildAt(i)));
            }
        }
        return s.toString();
    }

    /**
     * Reads the course record at data.appCourse of the server's answer.
     */
    private JsonObject course(String id) {
        return ask("/course/getCourse", "{\"courseid\":\"" + id + "\"}").getAsJsonObject("data").getAsJsonObject("appCourse");
    }

    private String storeIdOf(String courseId) {
        JsonObject r = ask("/store/isChecKStore", "{\"courseid\":\"" + courseId + "\"}");
        // The answer has no data field when the course is not stored, and then null is returned.
        return !r.has("data") ? null : r.getAsJsonObject("data").get("storeid").getAsString();
    }

    /** What the server holds, asked as the logged-in user. */
    private JsonObject ask(String action, String body) {
        try {
            UserInfo.Data u = app.getUserData();
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/365cep/common/request").openConnection();
            c.setDoOutput(true);
            OutputStream out = c.getOutputStream();
            // The envelope is built by hand: action, user id and token go in head and the body
            // text is inserted unescaped, so it must already be valid JSON.
            out.write(("{\"reqData\":{\"head\":{\"action\":\"" + action + "\",\"userid\":\"" + u.userid
                    + "\",\"token\":\"" + u.token + "\"},\"body\":" + body + "}}").getBytes("UTF-8"));
            out.close();
            // Reads the whole answer as one JSON object; an HTTP error status throws from
            // getInputStream.
            return new Gson().fromJson(new InputStreamReader(c.getInputStream(), "UTF-8"), JsonObject.class);
        } catch (Exception e) {
            // Any failure becomes an AssertionError, so the test fails instead of continuing.
            throw new AssertionError(e);
        }
    }
}
