/*
 * Shows one of three full-size state views, loading, empty or error, as a direct child of a given
 * parent. Each show method first removes the other two. It inflates its own view only when the
 * parent has no direct child with that id. It then adds the view at index 0 with match_parent size
 * and makes it visible. In frame, absolute and relative layouts it also brings the view to the
 * front. The hide methods remove the views again. Every public method does nothing, or returns
 * null, for a null parent.
 */
package com.callevex.ui.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callevex.ui.R;

public class StateViews {

    public static View showLoading(ViewGroup parentView) {
        if (parentView == null) {
            return null;
        }

        parentView.removeView(findStateView(parentView, R.id.error_view));
        parentView.removeView(findStateView(parentView, R.id.empty_view));

        View view = findStateView(parentView, R.id.loading_view);
        // Reused when already present, so repeated calls add no duplicates; the id set below is
        // what later lookups match.
        if (view == null) {
            view = LayoutInflater.from(parentView.getContext()).inflate(R.layout.loading_view, parentView, false);
            view.setId(R.id.loading_view);
            view.setLayoutParams(createFullLayoutParams());
            // Index 0 places the view before the parent's own content; in stacking parents,
            // showView then moves it on top.
            parentView.addView(view, 0);
        }

        showView(parentView, view);
        return view;
    }

    static ViewGroup.LayoutParams createFullLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * The parent's own state view with this id. A state view deeper down belongs to a child's
     * content (a list header's empty view, say) and is not this parent's.
     */
    static View findStateView(ViewGroup parentView, int id) {
        for (int i = 0; i < parentView.getChildCount(); i++) {
            if (parentView.getChildAt(i).getId() == id) {
                return parentView.getChildAt(i);
            }
        }
        return null;
    }

    static void showView(ViewGroup parentView, View view) {
        // bringToFront moves the view to the end of the child list. It is limited to parents where
        // children overlap, because in a LinearLayout, for instance, it would move the view to the
        // end of the row.
        if (parentView instanceof FrameLayout || parentView instanceof AbsoluteLayout || parentView instanceof RelativeLayout) {
            view.bringToFront();
        }
        view.setVisibility(View.VISIBLE);
    }

    public static void hideLoading(ViewGroup parentView, boolean animated) {
        if (parentView == null) {
            return;
        }
        parentView.removeView(findStateView(parentView, R.id.loading_view));
    }

    public static View showError(ViewGroup parentView, View.OnClickListener listener) {
        return showError(parentView, null, listener);
    }

    /**
     * Works like the three-argument showEmpty, but it also applies bg as the background color on
     * every call.
     */
    public static View showEmpty(ViewGroup parentView, String msg, int bg, View.OnClickListener listener) {
        if (parentView == null) {
            return null;
        }
        parentView.removeView(findStateView(parentView, R.id.loading_view));
        parentView.removeView(findStateView(parentView, R.id.error_view));

        View view = findStateView(parentView, R.id.empty_view);
        if (view == null) {
            view = LayoutInflater.from(parentView.getContext()).inflate(R.layout.empty_view, parentView, false);
            view.setLayoutParams(createFullLayoutParams());
            view.setId(R.id.empty_view);
            // The listener is attached only when the view is first inflated; later calls with
            // another listener keep the first one.
            view.setOnClickListener(listener);
            parentView.addView(view, 0);
        }
        // A null msg keeps the text the view already shows. Otherwise the layout must hold a
        // TextView with id msg.
        if (msg != null) {
            TextView textView = (TextView) view.findViewById(R.id.msg);
            textView.setText(msg);
        }
        view.setBackgroundColor(bg);
        showView(parentView, view);
        return view;
    }

    /**
     * Passes a null message, so the message text is left unchanged.
     */
    public static View showEmpty(ViewGroup parentView, View.OnClickListener listener) {
        return showEmpty(parentView, null, listener);
    }

    public static View showEmpty(ViewGroup parentView, String msg, View.OnClickListener listener) {
        if (parentView == null) {
            return null;
        }
        parentView.removeView(findStateView(parentView, R.id.loading_view));
        parentView.removeView(findStateView(parentView, R.id.error_view));

        View view = findStateView(parentView, R.id.empty_view);
        if (view == null) {
            view = LayoutInflater.from(parentView.getContext()).inflate(R.layout.empty_view, parentView, false);
            view.setLayoutParams(createFullLayoutParams());
            view.setId(R.id.empty_view);
            view.setOnClickListener(listener);
            parentView.addView(view, 0);
        }
        if (msg != null) {
            TextView textView = (TextView) view.findViewById(R.id.msg);
            textView.setText(msg);
        }
        showView(parentView, view);
        return view;
    }

    public static void hideEmpty(ViewGroup vg) {
        if (vg == null) {
            return;
        }
        vg.removeView(findStateView(vg, R.id.empty_view));
    }

    public static View showError(ViewGroup parentView, String msg, View.OnClickListener listener) {
        if (parentView == null) {
            return null;
        }
        parentView.removeView(findStateView(parentView, R.id.loading_view));
        parentView.removeView(findStateView(parentView, R.id.empty_view));

        View view = findStateView(parentView, R.id.error_view);
        if (view == null) {
            view = LayoutInflater.from(parentView.getContext()).inflate(R.layout.error_view, parentView, false);
            view.setLayoutParams(createFullLayoutParams());
            view.setId(R.id.error_view);
            // As with the empty view, only the listener given at first inflation is kept.
            view.setOnClickListener(listener);
            parentView.addView(view, 0);
        }
        if (msg != null) {
            TextView textView = (TextView) view.findViewById(R.id.msg);
            textView.setText(msg);
        }
        showView(parentView, view);
        return view;
    }

    public static void hideError(ViewGroup vg) {
        if (vg == null) {
            return;
        }
        vg.removeView(findStateView(vg, R.id.error_view));
    }

    /**
     * Removes each of the three state views that is present.
     */
    public static void hideAll(ViewGroup vg) {
        if (vg == null) {
            return;
        }
        vg.removeView(findStateView(vg, R.id.empty_view));
        vg.removeView(findStateView(vg, R.id.loading_view));
        vg.removeView(findStateView(vg, R.id.error_view));
    }
}
