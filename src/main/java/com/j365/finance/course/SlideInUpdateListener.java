/*
 * Moves the share popup content to each animated value as the slide runs; ofFloat values arrive
 * boxed as Float, and unboxing gives the translation.
 */
package com.j365.finance.course;

import android.animation.ValueAnimator;

class SlideInUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final SlideInPreDrawListener parent;

    SlideInUpdateListener(SlideInPreDrawListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        Float value = (Float) valueAnimator.getAnimatedValue();
        parent.fragment.sharePopupHolder.mContent.setTranslationY(value.floatValue());
    }
}
