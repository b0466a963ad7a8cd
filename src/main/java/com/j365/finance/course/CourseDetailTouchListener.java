/*
 * Keeps a touched view's gesture from being taken over by its parent.
 */
package com.j365.finance.course;

import android.view.MotionEvent;
import android.view.View;

class CourseDetailTouchListener implements View.OnTouchListener {
    final CourseDetailFragment fragment;

    CourseDetailTouchListener(CourseDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction() ;
        switch ( action ){
            case MotionEvent.ACTION_DOWN :
                // On press, the parent is told not to intercept the rest of this gesture, so its
                // scrolling cannot take the moves.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP :
                break;
        }
        // Returning false leaves the event to the view's own handling.
        return false;
    }
}
