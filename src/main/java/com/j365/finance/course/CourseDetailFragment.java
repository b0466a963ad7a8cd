/*
 * Shows one course: its name, rating, coach, date and description, HTML content in a WebView,
 * related courses, a comment placeholder, a favorite toggle, a share popup and a player for a
 * voice attachment. Callers hand in data through bindCourse, bindRelatedCourses and
 * setHasComments, and bindCourse may run before the views exist. onActivityCreated then wires the
 * listeners and calls bindCourse again to fill the views. Favorite state is favoriteId alone, and
 * the check, add and delete requests go through ApiClient to helper classes that hold this
 * fragment. The MediaPlayer lives from onCreate to onDestroy: togglePlayback prepares it
 * asynchronously, and onPrepared starts playback and posts progressUpdater on the handler. The
 * seek bar maps progress 0 to 100 onto durationSeconds.
 */
package com.j365.finance.course;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.Space;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.j365.finance.FApplication;
import com.j365.finance.R;
import com.j365.finance.event.AppPrefs;
import com.j365.finance.event.Utils;
import com.j365.finance.home.WantBuyActivity;
import com.j365.module.network.ApiClient;
import com.j365.module.bean.AddFavoriteRes;
import com.j365.module.bean.Bean;
import com.j365.module.bean.CourseDetail;
import com.j365.module.bean.CourseList;
import com.j365.module.bean.IsStoreCourse;
import com.j365.module.bean.Params;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.callevex.ui.widget.GridLinearLayout;
import com.callevex.ui.widget.StateViews;
import com.callevex.ui.widget.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CourseDetailFragment extends Fragment implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    public static final String TAG = CourseDetailFragment.class.getSimpleName();

    /**
     * Set in onCreate. bindCourse formats createdtime with it, and new Date reads that value as
     * milliseconds since the epoch.
     */
    private SimpleDateFormat dateFormat;

    /**
     * These fields are filled by the view binder during ButterKnife.bind in onCreateView and
     * nulled in onDestroyView, so each one is null outside that window.
     */
    @Bind(R.id.course_name)
    TextView mCourseName;
    @Bind(R.id.ratingbar)
    RatingBar mRatingbar;
    @Bind(R.id.share)
    FrameLayout mShare;
    @Bind(R.id.favorite_flag)
    ImageView mFavoriteFlag;
    @Bind(R.id.add_favorite)
    FrameLayout mAddFavorite;
    @Bind(R.id.download)
    FrameLayout mDownload;
    @Bind(R.id.want_buy)
    Button mWantBuy;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.more_comment)
    LinearLayout mMoreComment;
    @Bind(R.id.course_cover)
    SimpleDraweeView mCourseCover;
    @Bind(R.id.coach)
    TextView mCoach;
    @Bind(R.id.coach_introduce)
    TextView mCoachIntroduce;
    @Bind(R.id.publish_date)
    TextView mPublishDate;
    @Bind(R.id.comment_content)
    FrameLayout mCommentContent;
    @Bind(R.id.descript)
    TextView mDescript;
    @Bind(R.id.course_content)
    TextView mCourseContent;
    @Bind(R.id.course_content_scroll)
    ScrollView mCourseContentScroll;
    @Bind(R.id.attach_content)
    LinearLayout mAttachContent;
    @Bind(R.id.relate_content)
    LinearLayout mRelateContent;
    @Bind(R.id.relate_course_group)
    GridLinearLayout mRelateCourseGroup;
    @Bind(R.id.root)
    LinearLayout mRoot;
    @Bind(R.id.music_cover)
    SimpleDraweeView mMusicCover;
    @Bind(R.id.music_title)
    TextView mMusicTitle;
    @Bind(R.id.music_play_flag)
    ImageView mMusicPlayFlag;
    @Bind(R.id.music_play_control)
    FrameLayout mMusicPlayControl;
    @Bind(R.id.music_position)
    TextView mMusicPosition;
    @Bind(R.id.music_duration)
    TextView mMusicDuration;
    @Bind(R.id.music_seekbar)
    SeekBar mMusicSeekbar;
    @Bind(R.id.media_control)
    LinearLayout mMediaControl;
    @Bind(R.id.attach_group)
    FrameLayout mAttachGroup;
    @Bind(R.id.web_view)
    WebView mWebView;
    @Bind(R.id.relate_space)
    Space relateSpace;

    /**
     * Loaded from resources in onActivityCreated. bindCourse passes each of the first three to
     * String.format with one argument, so they must be loaded before it reaches its view-filling
     * branch.
     */
    private String coachFormat;
    private String coachIntroFormat;
    private String publishDateFormat;
    private String noCommentText;

    /**
     * True means comments arrived, so the comment area is hidden. bindCourse reapplies it to freshly
     * bound views.
     */
    private boolean hasComments;
    /**
     * Set in onPrepared. onCompletion clears it, so the next tap re-prepares from voiceUrl.
     */
    private boolean playerPrepared;
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch. While it is set,
     * onProgressChanged updates the label under the thumb without moving the player.
     */
    private boolean seeking;
    /**
     * Whole seconds of the voice, taken in onPrepared by integer division of the millisecond
     * duration; for example, 95500 ms gives 95. It stays 0 until a voice is prepared, and
     * showPlaybackPosition then pins the label and the bar to 0.
     */
    private long durationSeconds;
    /**
     * Taken from the voice attachment in bindCourse, or null when there is none. togglePlayback
     * does nothing while it is empty.
     */
    private String voiceUrl;
    /**
     * One player serves the whole life of the fragment: it is created in onCreate and released in
     * onDestroy. bindCourse registers this fragment as its prepared, completion and error
     * listener.
     */
    MediaPlayer mediaPlayer;
    private ArrayList<CourseList.Data> relatedCourses;
    /**
     * Each subscriber is kept so onDestroyView can unsubscribe it, and it is reused while still
     * subscribed. Once unsubscribed, the next request replaces it with a new one.
     */
    private rx.Subscriber<IsStoreCourse> checkStoreSubscription;
    private rx.Subscriber<AddFavoriteRes> addFavoriteSubscription;
    private rx.Subscriber<Bean> deleteFavoriteSubscription;

    /**
     * Taken from the detail in bindCourse. It is sent with the play count, store check and add
     * favorite requests, and bindRelatedCourses uses it to drop the current course from its list.
     */
    String courseId;
    /**
     * The store id of this course in the user's favorites, or null when the course is not a
     * favorite. updateFavoriteFlag and toggleFavorite decide by this field alone.
     */
    String favoriteId;

    /**
     * The holder and sharePopup are built on the first showSharePopup call and reused after that.
     */
    PopViewHolder sharePopupHolder;

    IWXAPI wxApi;
    ValueAnimator animator;
    PopupWindow sharePopup;

    /**
     * Created in onCreate. It schedules progressUpdater, whose pending posts are removed on pause,
     * completion, the start of a seek and onDestroyView.
     */
    Handler handler;
    FApplication app;
    /**
     * The last detail given to bindCourse, or null after a null or data-less one. shareCourse
     * needs it to be non-null.
     */
    CourseDetail courseDetail;
    String recommendCode;

    /**
     * onPrepared removes this from the handler before posting it again, so repeated prepares do
     * not start a second chain of posts.
     */
    private Runnable progressUpdater = new CourseDetailProgressUpdater(this);

    /**
     * Clamps seconds to the range 0 to durationSeconds, writes it as mm:ss and, when asked, sets
     * the bar to the percentage of the duration. For example, 75 of 300 seconds shows 01:15 and
     * progress 25. Minutes do not roll over into hours, so 3725 seconds shows 62:05. A zero
     * duration clamps every value to 0 and sets the bar to 0 instead of dividing by zero.
     */
    void showPlaybackPosition(long seconds, boolean updateSbProgress) {
        if (seconds < 0) {
            seconds = 0;
        }

        if (seconds > durationSeconds) {
            seconds = durationSeconds;
        }

        long realSeconds = seconds % 60;
        long minutes = seconds / 60;
        mMusicPosition.setText(String.format("%02d:%02d", minutes, realSeconds));

        if (updateSbProgress) {
            if (durationSeconds != 0) {
                mMusicSeekbar.setProgress((int) (seconds * 100f / durationSeconds));
            } else {
                mMusicSeekbar.setProgress(0);
            }
        }
    }

    /**
     * Uses the same mm:ss layout as showPlaybackPosition. onPrepared calls it once the duration is
     * known.
     */
    private void showDuration() {
        long realSeconds = durationSeconds % 60;
        long minutes = durationSeconds / 60;
        mMusicDuration.setText(String.format("%02d:%02d", minutes, realSeconds));
    }

    boolean recordingPlayTimes;
    boolean playTimesCounted;

    /**
     * Appends the current time in milliseconds to key, or returns the time alone for null; for
     * example, "abc" at time 1000 gives "abc1000". Two calls within the same millisecond return
     * the same value.
     */
    String makeUniqueKey(String key) {
        if (key == null) {
            return String.valueOf(System.currentTimeMillis());
        } else {
            return key + System.currentTimeMillis();
        }
    }

    /**
     * The icon depends on favoriteId alone. With showToast, the message follows the new state, so
     * callers must update favoriteId before calling this.
     */
    final void updateFavoriteFlag(boolean showToast) {
        boolean favorited = false;
        if (favoriteId != null) {
            favorited = true;
            mFavoriteFlag.setBackgroundResource(R.drawable.favorited);
        } else {
            mFavoriteFlag.setBackgroundResource(R.drawable.favorite_big);
            favorited = false;
        }

        if (showToast) {
            ToastUtils.showToast(getActivity(), favorited ? R.string.add_favorited : R.string.remove_favorited,
                    Toast.LENGTH_SHORT);
        }
    }

    /**
     * A tap removes the favorite when favoriteId is set and adds one otherwise.
     */
    private void toggleFavorite() {
        if (favoriteId != null) {
            cancelFavorite();
        } else {
            addFavorite();
        }
    }

    /**
     * Counts a play at most once per fragment instance. recordingPlayTimes is set while the request
     * runs, so no second request starts meanwhile; once the server has counted the play,
     * playTimesCounted stops further requests. A refused or failed request leaves both false, so a
     * later prepare can still record the play.
     */
    private void recordPlayTimes() {
        if (recordingPlayTimes || playTimesCounted) {
            return;
        }

        recordingPlayTimes = true;
        Params.AddPlayTimes params = new Params.AddPlayTimes();
        params.userid = app.getUserData().userid;
        params.token = app.getUserData().token;
        params.courseid = courseId;
        ApiClient.api.addPlayTimes(params, new AddPlayTimesFunc(this), new AddPlayTimesSubscriber(this));
    }

    private void checkStoreStatus() {
        // The user id and token come from app, which onActivityCreated sets, so these requests can
        // only run after it.
        Params.CheckIsStore params = new Params.CheckIsStore();
        params.userid = app.getUserData().userid;
        params.token = app.getUserData().token;
        params.courseid = courseId;

        // A new subscriber is created only when none exists or when the old one is unsubscribed; otherwise
        // the existing one is reused.
        if (checkStoreSubscription == null || checkStoreSubscription.isUnsubscribed()) {
            checkStoreSubscription = new CheckIsStoreSubscriber(this);
        }

        ApiClient.api.checkIsStore(params, new CheckIsStoreFunc(this), checkStoreSubscription);
    }

    /**
     * Deletes by store id rather than course id, so it needs favoriteId from an earlier store
     * check or add. toggleFavorite calls it only when favoriteId is set.
     */
    private void cancelFavorite() {
        Params.DeleteFavorite params = new Params.DeleteFavorite();
        params.userid = app.getUserData().userid;
        params.token = app.getUserData().token;
        params.storeid = favoriteId;

        if (deleteFavoriteSubscription == null || deleteFavoriteSubscription.isUnsubscribed()) {
            deleteFavoriteSubscription = new StoreToggleSubscriber(this);
        }
        ApiClient.api.deleteFavorite(params, new DeleteFavoriteFunc(this), deleteFavoriteSubscription);
    }

    /**
     * Does nothing until courseId is known. Any pending store check is unsubscribed first, so its
     * late answer cannot act once the add has started.
     */
    private void addFavorite() {
        if (courseId != null) {
            if (checkStoreSubscription != null) {
                checkStoreSubscription.unsubscribe();
            }
            Params.AddFavorite params = new Params.AddFavorite();
            params.courseid = courseId;
            params.token = app.getUserData().token;
            params.userid = app.getUserData().userid;

            if (addFavoriteSubscription == null || addFavoriteSubscription.isUnsubscribed()) {
                addFavoriteSubscription = new CourseDetailFavoriteSubscriber(this);
            }

            ApiClient.api.addFavorite(params, new CourseDetailFavoriteRequestFunc(this), addFavoriteSubscription);
        }

    }

    /**
     * A user whose order flag is 1 gets a toast instead of the purchase screen, and onResume hides
     * the button in that same case. The activity is null-checked because the fragment can be
     * detached from it.
     */
    private void openWantBuy() {
        if (app.getUserData().isOrderPayed == 1) {
            ToastUtils.showToast(getActivity(), R.string.you_have_payed, Toast.LENGTH_SHORT);
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                activity.startActivity(new Intent(activity, WantBuyActivity.class));
            }
        }
    }

    /**
     * The icon change is null-checked because onDestroy calls this after onDestroyView has already
     * nulled the views.
     */
    final void pausePlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            handler.removeCallbacks(progressUpdater);
            if (mMusicPlayFlag != null) {
                mMusicPlayFlag.setBackgroundResource(R.drawable.play2);
            }
        }
    }

    /**
     * Does nothing without a voice URL. A tap while preparation is still pending resets the player
     * and prepares it again, because playerPrepared is set only in onPrepared.
     */
    private void togglePlayback() {
        if (TextUtils.isEmpty(voiceUrl)) {
            return;
        }

        if (playerPrepared) { // already prepared, toggle played/paused
            if (mediaPlayer.isPlaying()) {
                mMusicPlayFlag.setBackgroundResource(R.drawable.play2);
                mediaPlayer.pause();
            } else {
                mMusicPlayFlag.setBackgroundResource(R.drawable.pause2);
                mediaPlayer.start();
            }
        } else {
            // The pause icon shows at once while the voice prepares, and onPrepared sets it again
            // when playback starts. If any of the calls below throws, for example on an unusable
            // URL, the play icon is restored.
            mMusicPlayFlag.setBackgroundResource(R.drawable.pause2);
            if (!TextUtils.isEmpty(voiceUrl)) {
                try {
                    // reset returns the player to its idle state, so setDataSource is allowed even
                    // after an earlier play or a failed prepare.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(voiceUrl);
                    mediaPlayer.prepareAsync();
                } catch (Exception e) {
                    e.printStackTrace();
                    mMusicPlayFlag.setBackgroundResource(R.drawable.play2);
                }
            }
        }
    }

    /**
     * Each call shows the popup full-screen at the bottom of mRoot and adds one more pre-draw
     * listener to the content's view tree observer.
     */
    private void showSharePopup() {
        if (sharePopup == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.share_layout, null);
            sharePopupHolder = new PopViewHolder(view);

            sharePopup = new PopupWindow(view, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
            sharePopup.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
            sharePopup.setHeight(ViewGroup.LayoutParams.FILL_PARENT);

            // Alpha 0x20 over black gives a faint dim behind the share rows.
            ColorDrawable bd = new ColorDrawable(0x20000000);
            //使其聚集
            sharePopup.setFocusable(true);
            //设置允许在外点击消失
            sharePopup.setOutsideTouchable(true);

            view.setFocusableInTouchMode(true);

            // The full-screen root and the two share rows each get a listener that holds this
            // fragment.
            sharePopupHolder.mRoot.setOnClickListener(new CourseDetailCloseListener(CourseDetailFragment.this));
            sharePopupHolder.mShareWxSession.setOnClickListener(new CourseDetailShareListener(CourseDetailFragment.this));
            sharePopupHolder.mShareWxTimeLine.setOnClickListener(new CourseShareClickListener(this));
            sharePopup.setBackgroundDrawable(bd);
        }

        sharePopup.showAtLocation(mRoot, Gravity.BOTTOM, 0, 0);

        sharePopupHolder.mContent.getViewTreeObserver().addOnPreDrawListener(new SlideInPreDrawListener(this));
    }

    /**
     * A charged course (ischarge 1) cannot be shared and only shows a toast. With no detail
     * loaded, a tap does nothing.
     */
    void shareCourse() {
        if (courseDetail != null) {
            if (courseDetail.data.appCourse.ischarge == 1) {
                ToastUtils.showToast(getActivity(), R.string.pay_course_cannot_share, Toast.LENGTH_SHORT);
            } else {
                showSharePopup();
            }
        }
    }

    /**
     * Can run before the views exist. In that case it only stores the detail and the store id, and
     * onActivityCreated calls it again to fill the views. A null detail, or one without data (a
     * refused request), clears courseDetail but leaves the ids and views as they were.
     */
    void bindCourse(CourseDetail detail, String storeId) {
        if (detail == null || detail.data == null) {
            courseDetail = null;
            return;
        }

        courseDetail = detail;
        this.favoriteId = storeId;
        this.courseId = courseDetail.data.appCourse.courseid;
        if (isAdded()) {
            if (detail.data.attachMap != null && detail.data.attachMap.voice != null) {
                mMediaControl.setVisibility(View.VISIBLE);
                voiceUrl = detail.data.attachMap.voice.attachurl;
                // The size is in dp: a third of the screen width divided by density, with height
                // equal to width / 1.625. For example, 1080 px at density 3 gives 120 by 73.
                int size = (int) (getResources().getDisplayMetrics().widthPixels / 3 / getResources().getDisplayMetrics().density);
                Utils.loadImage(mMusicCover, detail.data.attachMap.logo.attachurl, size, (int) (size / 1.625));
                mMusicTitle.setText(detail.data.attachMap.voice.attachname);

                // The listeners are set only when a voice exists, since only then can playback
                // start.
                mediaPlayer.setOnPreparedListener(this);
                mediaPlayer.setOnCompletionListener(this);
                mediaPlayer.setOnErrorListener(this);
            } else {
                voiceUrl = null;
                mMediaControl.setVisibility(View.GONE);
            }

            // An empty coursecontent shows the plain description instead of loading the WebView.
            if (TextUtils.isEmpty(detail.data.appCourse.coursecontent)) {
                mDescript.setVisibility(View.VISIBLE);
            } else {
                mDescript.setVisibility(View.GONE);
                mWebView.loadDataWithBaseURL(null, detail.data.appCourse.coursecontent, "text/html", "utf-8", null);
                mWebView.getSettings().setJavaScriptEnabled(true);
                mWebView.setWebChromeClient(new WebChromeClient());
            }

            mCourseName.setText(detail.data.appCourse.coursename);
            mCoach.setText(String.format(coachFormat, detail.data.appCourse.coachname));
            mCoachIntroduce.setText(String.format(coachIntroFormat, detail.data.appCourse.briefcontent));
            mPublishDate.setText(String.format(publishDateFormat, dateFormat.format(new Date(detail.data.appCourse.createdtime))));

            // The cover load is wrapped so that a detail whose attachMap or logo is missing still
            // fills the remaining views.
            try {
                Utils.loadImage(mCourseCover, courseDetail.data.attachMap.logo.attachurl, 120, 140);
            } catch (Exception e) {
                e.printStackTrace();
            }

            mRatingbar.setRating(courseDetail.data.appCourse.score);
            if (TextUtils.isEmpty(detail.data.appCourse.coursedesc)) {
                mDescript.setText(R.string.no_descript);
            } else {
                mDescript.setText(detail.data.appCourse.coursedesc);
            }

            // Reapplies the stored comment state and the favorite icon to the views just filled.
            // The server is asked only while no store id is known.
            setHasComments(hasComments);
            updateFavoriteFlag(false);
            if (favoriteId == null) {
                checkStoreStatus();
            }
        }
    }

    /**
     * Needs the views bound. The group is cleared, and at most three courses are shown in list
     * order, skipping the current one. For example, with five items where the second is this
     * course, items 1, 3 and 4 are shown and the loop stops at item 5.
     */
    void bindRelatedCourses(ArrayList<CourseList.Data> list) {
        relatedCourses = list;

        mRelateContent.setVisibility(View.VISIBLE);
        mRelateCourseGroup.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getActivity());

        int index = 0;
        for (CourseList.Data child : list) {
            if (child.courseid.equals(this.courseId)) {
                continue;
            }
            if (index >= 3) {
                break;
            }
            View root = inflater.inflate(R.layout.relate_course_item, mRelateCourseGroup, false);

            int size = (int) (getResources().getDisplayMetrics().widthPixels / 3 / getResources().getDisplayMetrics().density);
            Utils.loadImage((SimpleDraweeView) root.findViewById(R.id.course_cover), child.attachurl, size, (int) (size / 1.625));

            ((TextView)root.findViewById(R.id.title)).setText(child.coursename);
            mRelateCourseGroup.addView(root);
            ((RatingBar) root.findViewById(R.id.rating)).setRating(child.score);
            // Each row's listener holds the fragment and that row's course data.
            root.setOnClickListener(new CourseItemClickListener(CourseDetailFragment.this, child));

            index++;
        }
    }

    /**
     * True hides the comment area, false shows the "no comment" placeholder in it. The view is
     * null-checked because this can run while the views are unbound.
     */
    void setHasComments(boolean hasComments) {
        this.hasComments = hasComments;
        if (hasComments) {
            StateViews.hideEmpty(mCommentContent);
            if (mCommentContent != null) {
                mCommentContent.setVisibility(View.GONE);
            }
        } else {
            StateViews.showEmpty(mCommentContent, noCommentText, null);
            if (mCommentContent != null) {
                mCommentContent.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Runs after onCreateView, so the bound views exist here. It loads app and the format strings,
     * attaches the listeners and then calls bindCourse again with any detail stored earlier, which
     * now fills the views.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        app = (FApplication) getActivity().getApplication();
        mAddFavorite.setOnClickListener(this);
        mMoreComment.setOnClickListener(this);

        recommendCode = AppPrefs.getRecommendCode(getActivity());

        coachFormat = getResources().getString(R.string.cocah);
        coachIntroFormat = getResources().getString(R.string.cocah_introduce);
        publishDateFormat = getResources().getString(R.string.publish_date);
        noCommentText = getResources().getString(R.string.have_no_comment);

        mShare.setOnClickListener(this);
        mWantBuy.setOnClickListener(this);
        mMusicPlayControl.setOnClickListener(this);
        mWebView.setOnTouchListener(new CourseDetailTouchListener(this));
        mMusicSeekbar.setOnSeekBarChangeListener(this);

        bindCourse(courseDetail, favoriteId);
    }

    /**
     * One listener serves five views and dispatches by id; any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share:
                shareCourse();
                break;
            case R.id.add_favorite:
                toggleFavorite();
                break;
            case R.id.want_buy:
                openWantBuy();
                break;
            case R.id.music_play_control:
                togglePlayback();
                break;
            case R.id.more_comment:
                CourseCommentListActivity.start(getActivity(), courseId);
                break;
        }
    }

    /**
     * Clearing playerPrepared makes the next tap reset the player and prepare it again. The final
     * position is shown while the views are bound; the voice can end after onDestroyView.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        playerPrepared = false;
        handler.removeCallbacks(progressUpdater);
        if (mMusicPlayFlag != null) {
            mMusicPlayFlag.setBackgroundResource(R.drawable.play2);
            // getCurrentPosition is in milliseconds, and integer division turns it into whole
            // seconds.
            showPlaybackPosition(mediaPlayer.getCurrentPosition() / 1000, true);
        }
    }

    /**
     * The player, the handler and the date format are created here, before any view exists, so
     * bindCourse and the playback callbacks can use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mediaPlayer = new MediaPlayer();

        handler = new Handler();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.course_detail_fragment, container, false);
        ButterKnife.bind(this, root);

        return root;
    }

    /**
     * Runs after onDestroyView. Pausing first stops the progress posts; the player is then
     * released and must not be used again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        pausePlayback();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
        }
    }

    /**
     * The subscribers get unsubscribe() and the progress updater stops here, before
     * ButterKnife.unbind nulls every bound view field.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacks(progressUpdater);

        if (checkStoreSubscription != null) {
            checkStoreSubscription.unsubscribe();
        }
        if (addFavoriteSubscription != null) {
            addFavoriteSubscription.unsubscribe();
        }

        if (deleteFavoriteSubscription != null) {
            deleteFavoriteSubscription.unsubscribe();
        }
        ButterKnife.unbind(this);
    }

    /**
     * Returning false makes MediaPlayer call onCompletion after an error, which clears
     * playerPrepared and restores the play icon.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Starts playback at once, records the duration, restarts the progress posts and counts the
     * play. For example, 183400 ms gives durationSeconds 183, shown as 03:03.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        playerPrepared = true;
        mp.start();
        durationSeconds = mp.getDuration() / 1000;
        showDuration();

        handler.removeCallbacks(progressUpdater);
        handler.post(progressUpdater);
        mMusicPlayFlag.setBackgroundResource(R.drawable.pause2);

        recordPlayTimes();
    }

    /**
     * Only drags between start and stop tracking update the label; progress changes made while
     * seeking is false do nothing here. Passing false keeps the bar from being set again from its
     * own callback. For example, progress 40 of a 300 s voice shows 02:00.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seeking) {
            long sec = (long) (durationSeconds * progress / 100f);
            showPlaybackPosition(sec, false);
        }
    }

    /**
     * Checked on every resume, so returning from the purchase screen with the order flag at 1
     * hides the button.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (app.getUserData().isOrderPayed == 1) {
            mWantBuy.setVisibility(View.GONE);
        } else {
            mWantBuy.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        seeking = true;
        handler.removeCallbacks(progressUpdater);
    }

    /**
     * Turns the bar's percent into whole seconds, then milliseconds, and resumes playback. For
     * example, progress 50 of 183 s truncates 91.5 to 91 and seeks to 91000 ms. At 100 the play
     * icon is left unchanged.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        seeking = false;
        int progress = seekBar.getProgress();
        mediaPlayer.seekTo((int) (durationSeconds * progress / 100f) * 1000);
        mediaPlayer.start();
        if (progress != 100) {
            mMusicPlayFlag.setBackgroundResource(R.drawable.pause2);
        }
        handler.post(progressUpdater);
    }

    /**
     * Holds the share popup's views. The constructor binds them from the inflated share_layout.
     */
    static class PopViewHolder {
        @Bind(R.id.share_wx_session)
        LinearLayout mShareWxSession;
        @Bind(R.id.share_wx_time_line)
        LinearLayout mShareWxTimeLine;
        @Bind(R.id.content)
        LinearLayout mContent;
        @Bind(R.id.root)
        FrameLayout mRoot;

        PopViewHolder(View root) {
            ButterKnife.bind(this, root);
        }
    }
}
