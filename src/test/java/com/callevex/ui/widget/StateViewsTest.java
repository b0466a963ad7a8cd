/*
 * Checks StateViews, which lays one loading, empty or error view over a container's existing
 * children. Each show call replaces the previous state view, the error view runs its retry
 * listener when clicked, and hideAll removes the state views while keeping the container's own
 * content. The second test shows that only direct children count: a state view inside a nested
 * container is neither reused, replaced nor removed.
 */
package com.callevex.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.callevex.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class StateViewsTest {

    /**
     * Reads a state view's message from its R.id.msg TextView; the cast assumes every state layout
     * carries one.
     */
    static String msg(View state) {
        return ((TextView) state.findViewById(R.id.msg)).getText().toString();
    }

    @Test
    public void showsOneStateOnTopWithItsMessageAndRetryThenClears() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout box = new FrameLayout(context);
        View content = new View(context);
        box.addView(content);
        // A one-element array lets the anonymous listener increment a count that the test reads
        // afterwards.
        final int[] retries = {0};
        View.OnClickListener retry = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retries[0]++;
            }
        };

        assertNotNull(StateViews.showLoading(box));
        // Showing the empty state must take the loading view out, so R.id.loading_view is no
        // longer found anywhere in box.
        View empty = StateViews.showEmpty(box, "none", null);
        assertNull(box.findViewById(R.id.loading_view));
        assertEquals("none", msg(empty));

        View error = StateViews.showError(box, "failed", retry);
        assertNull(box.findViewById(R.id.empty_view));
        // The newest state view is the last child, so it draws over the content view added first.
        assertSame(error, box.getChildAt(box.getChildCount() - 1));
        assertEquals("failed", msg(error));
        // A click on the state view itself reaches the retry listener, raising the count from 0 to
        // 1.
        error.performClick();
        assertEquals(1, retries[0]);

        StateViews.hideAll(box);
        // Of the four views added (content, loading, empty, error), only content survives hideAll,
        // still at index 0.
        assertEquals(1, box.getChildCount());
        assertSame(content, box.getChildAt(0));
    }

    @Test
    public void aStateViewInsideAChildIsNotTheParentsOwn() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout box = new FrameLayout(context);
        FrameLayout header = new FrameLayout(context);
        box.addView(header);
        View headerEmpty = StateViews.showEmpty(header, "no comments", null);

        // The header's own empty view, found deeper by id, must not be reused: box gets a new view
        // as its last child.
        View empty = StateViews.showEmpty(box, "failed", null);
        assertNotSame(headerEmpty, empty);
        assertSame(empty, box.getChildAt(box.getChildCount() - 1));
        assertEquals("no comments", msg(headerEmpty));
        // hideAll on box only clears box's direct state children, so the header's empty view stays
        // as the header's first child.
        StateViews.hideAll(box);
        assertSame(headerEmpty, header.getChildAt(0));
    }
}
