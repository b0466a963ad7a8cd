/*
 * Connects the course detail screen's views to a CourseDetailFragment. bind looks up each id in
 * the given source, casts the view to the field's declared type and stores it in the target;
 * unbind sets the same fields back to null. bind must run after the layout is inflated and before
 * the fragment reads any of these fields. After unbind, each field listed here is null, so code
 * that runs later has to check for null. Both methods cover the same thirty-two fields, so a field
 * added to one must also be added to the other.
 */
package com.j365.finance.course;

import android.view.View;

import butterknife.ButterKnife;

import com.j365.finance.R;

/**
 * ButterKnife finds this class from the target's class name plus the $$ViewBinder suffix. It holds
 * no state, so one instance can bind any number of targets of type T.
 */
public class CourseDetailFragment$$ViewBinder<T extends com.j365.finance.course.CourseDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches; here it is the root view that onCreateView passes to
   * ButterKnife.bind. Each pair of calls first requires the view to exist and then casts it to the
   * field's type. The quoted text only names the field in the exception thrown when the id is
   * absent or the view has another type. If a lookup fails partway through, fields bound earlier
   * stay set and later ones stay untouched.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup. It only carries each found view from the find
    // call to the cast.
    View view;
    view = finder.findRequiredView(source, R.id.course_name, "field 'mCourseName'");
    target.mCourseName = finder.castView(view, R.id.course_name, "field 'mCourseName'");
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'mRatingbar'");
    target.mRatingbar = finder.castView(view, R.id.ratingbar, "field 'mRatingbar'");
    view = finder.findRequiredView(source, R.id.share, "field 'mShare'");
    target.mShare = finder.castView(view, R.id.share, "field 'mShare'");
    view = finder.findRequiredView(source, R.id.favorite_flag, "field 'mFavoriteFlag'");
    target.mFavoriteFlag = finder.castView(view, R.id.favorite_flag, "field 'mFavoriteFlag'");
    view = finder.findRequiredView(source, R.id.add_favorite, "field 'mAddFavorite'");
    target.mAddFavorite = finder.castView(view, R.id.add_favorite, "field 'mAddFavorite'");
    view = finder.findRequiredView(source, R.id.download, "field 'mDownload'");
    target.mDownload = finder.castView(view, R.id.download, "field 'mDownload'");
    view = finder.findRequiredView(source, R.id.want_buy, "field 'mWantBuy'");
    target.mWantBuy = finder.castView(view, R.id.want_buy, "field 'mWantBuy'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.more_comment, "field 'mMoreComment'");
    target.mMoreComment = finder.castView(view, R.id.more_comment, "field 'mMoreComment'");
    view = finder.findRequiredView(source, R.id.course_cover, "field 'mCourseCover'");
    target.mCourseCover = finder.castView(view, R.id.course_cover, "field 'mCourseCover'");
    view = finder.findRequiredView(source, R.id.coach, "field 'mCoach'");
    target.mCoach = finder.castView(view, R.id.coach, "field 'mCoach'");
    view = finder.findRequiredView(source, R.id.coach_introduce, "field 'mCoachIntroduce'");
    target.mCoachIntroduce = finder.castView(view, R.id.coach_introduce, "field 'mCoachIntroduce'");
    view = finder.findRequiredView(source, R.id.publish_date, "field 'mPublishDate'");
    target.mPublishDate = finder.castView(view, R.id.publish_date, "field 'mPublishDate'");
    view = finder.findRequiredView(source, R.id.comment_content, "field 'mCommentContent'");
    target.mCommentContent = finder.castView(view, R.id.comment_content, "field 'mCommentContent'");
    view = finder.findRequiredView(source, R.id.descript, "field 'mDescript'");
    target.mDescript = finder.castView(view, R.id.descript, "field 'mDescript'");
    view = finder.findRequiredView(source, R.id.course_content, "field 'mCourseContent'");
    target.mCourseContent = finder.castView(view, R.id.course_content, "field 'mCourseContent'");
    view = finder.findRequiredView(source, R.id.course_content_scroll, "field 'mCourseContentScroll'");
    target.mCourseContentScroll = finder.castView(view, R.id.course_content_scroll, "field 'mCourseContentScroll'");
    view = finder.findRequiredView(source, R.id.attach_content, "field 'mAttachContent'");
    target.mAttachContent = finder.castView(view, R.id.attach_content, "field 'mAttachContent'");
    view = finder.findRequiredView(source, R.id.relate_content, "field 'mRelateContent'");
    target.mRelateContent = finder.castView(view, R.id.relate_content, "field 'mRelateContent'");
    view = finder.findRequiredView(source, R.id.relate_course_group, "field 'mRelateCourseGroup'");
    target.mRelateCourseGroup = finder.castView(view, R.id.relate_course_group, "field 'mRelateCourseGroup'");
    // R.id.root also names the share popup's root. The two do not clash because each binder
    // searches only its own source view.
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
    view = finder.findRequiredView(source, R.id.music_cover, "field 'mMusicCover'");
    target.mMusicCover = finder.castView(view, R.id.music_cover, "field 'mMusicCover'");
    view = finder.findRequiredView(source, R.id.music_title, "field 'mMusicTitle'");
    target.mMusicTitle = finder.castView(view, R.id.music_title, "field 'mMusicTitle'");
    view = finder.findRequiredView(source, R.id.music_play_flag, "field 'mMusicPlayFlag'");
    target.mMusicPlayFlag = finder.castView(view, R.id.music_play_flag, "field 'mMusicPlayFlag'");
    view = finder.findRequiredView(source, R.id.music_play_control, "field 'mMusicPlayControl'");
    target.mMusicPlayControl = finder.castView(view, R.id.music_play_control, "field 'mMusicPlayControl'");
    view = finder.findRequiredView(source, R.id.music_position, "field 'mMusicPosition'");
    target.mMusicPosition = finder.castView(view, R.id.music_position, "field 'mMusicPosition'");
    view = finder.findRequiredView(source, R.id.music_duration, "field 'mMusicDuration'");
    target.mMusicDuration = finder.castView(view, R.id.music_duration, "field 'mMusicDuration'");
    view = finder.findRequiredView(source, R.id.music_seekbar, "field 'mMusicSeekbar'");
    target.mMusicSeekbar = finder.castView(view, R.id.music_seekbar, "field 'mMusicSeekbar'");
    view = finder.findRequiredView(source, R.id.media_control, "field 'mMediaControl'");
    target.mMediaControl = finder.castView(view, R.id.media_control, "field 'mMediaControl'");
    view = finder.findRequiredView(source, R.id.attach_group, "field 'mAttachGroup'");
    target.mAttachGroup = finder.castView(view, R.id.attach_group, "field 'mAttachGroup'");
    // The target field is a WebView, so the layout must place a WebView under web_view or bind
    // throws here.
    view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.web_view, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.relate_space, "field 'relateSpace'");
    target.relateSpace = finder.castView(view, R.id.relate_space, "field 'relateSpace'");
  }

  /**
   * Nulls exactly the fields bind set, so the fragment drops its references to the old view tree.
   * ButterKnife.unbind in onDestroyView reaches this method.
   */
  @Override public void unbind(T target) {
    target.mCourseName = null;
    target.mRatingbar = null;
    target.mShare = null;
    target.mFavoriteFlag = null;
    target.mAddFavorite = null;
    target.mDownload = null;
    target.mWantBuy = null;
    target.mTitle = null;
    target.mMoreComment = null;
    target.mCourseCover = null;
    target.mCoach = null;
    target.mCoachIntroduce = null;
    target.mPublishDate = null;
    target.mCommentContent = null;
    target.mDescript = null;
    target.mCourseContent = null;
    target.mCourseContentScroll = null;
    target.mAttachContent = null;
    target.mRelateContent = null;
    target.mRelateCourseGroup = null;
    target.mRoot = null;
    target.mMusicCover = null;
    target.mMusicTitle = null;
    target.mMusicPlayFlag = null;
    target.mMusicPlayControl = null;
    target.mMusicPosition = null;
    target.mMusicDuration = null;
    target.mMusicSeekbar = null;
    target.mMediaControl = null;
    target.mAttachGroup = null;
    target.mWebView = null;
    target.relateSpace = null;
  }
}
