/*
 * Slides the share popup's content up from below on its first draw, building one reusable 250 ms
 * animator.
 */
package com.j365.finance.course;

import android.animation.ValueAnimator;
import android.view.ViewTreeObserver;

class SlideInPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final CourseDetailFragment fragment;

    SlideInPreDrawListener(CourseDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself first makes this run for one frame only; otherwise every draw would
        // restart the animation.
        fragment.sharePopupHolder.mContent.getViewTreeObserver().removeOnPreDrawListener(this);
        if (fragment.animator == null)
        {
            // The height is known by the pre-draw stage, so the content starts one full height
            // down, for example from 300 px to 0.
            fragment.animator = ValueAnimator.ofFloat(fragment.sharePopupHolder.mContent.getMeasuredHeight(), 0f);
            fragment.animator.setDuration(250L);
            fragment.animator.addUpdateListener(new SlideInUpdateListener(SlideInPreDrawListener.this));
            fragment.animator.addListener(new SlideInAnimatorListener(SlideInPreDrawListener.this));
        }
        fragment.animator.start();
        // false cancels this frame, so the content is not drawn at rest before it starts moving.
        return false;
    }
}
