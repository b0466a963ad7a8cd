/*
 * Closes the share popup when its slide animation finishes away from the resting position.
 */
package com.j365.finance.course;

import android.animation.Animator;

class SlideInAnimatorListener implements Animator.AnimatorListener {
    final SlideInPreDrawListener parent;

    SlideInAnimatorListener(SlideInPreDrawListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A forward run ends at 0 and leaves the popup open; a reversed run ends at the measured
        // height, so a nonzero value means dismiss.
        if (parent.fragment.sharePopupHolder.mContent.getTranslationY() != 0)
        {
            parent.fragment.sharePopup.dismiss();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
