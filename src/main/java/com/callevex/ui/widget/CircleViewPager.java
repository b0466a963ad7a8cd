/*
 * A ViewPager that loops. It wraps the caller's adapter in a LoopPagerAdapter that adds one extra
 * page at each end. A LoopPageChangeListener sits around any listener. Once scrolling settles, it
 * jumps off those extra pages and reports the real index to the caller and to the PagerIndicator.
 * AutoScrollTask advances the pager on the handler every duration ms. A touch pauses it from the
 * down event until the up or cancel event. The package-private fields are shared state that those
 * helper classes read and write.
 */
package com.callevex.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CircleViewPager extends ViewPager {
    public static final String TAG = CircleViewPager.class.getSimpleName();


    PagerAdapter adapter;
    LoopPagerAdapter loopAdapter;

    /**
     * Position in the looped adapter, where 1 is the first real page; AutoScrollTask and touch
     * handling keep it current.
     */
    int currentPage = 1;

    PagerIndicator indicator;

    int duration = 4000;

    Runnable autoScrollTask = new AutoScrollTask(this);
    /**
     * Created on the thread that constructs the view, and it runs autoScrollTask there.
     */
    Handler handler;

    public CircleViewPager(Context context) {
        this(context, null);
    }

    public CircleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPageChangeListener(new LoopPageChangeListener(this, null));

        handler = new Handler();
    }

    /**
     * Maps an edge copy to the real page it mirrors. With 3 real pages (loop count 5), 0 maps to 3
     * and 4 maps to 1, and other positions are returned unchanged. Needs loopAdapter to be set.
     */
    final int mapToRealPosition(int posision) {
        int realPosition = posision;
        if (realPosition == 0) {
            realPosition = loopAdapter.getCount() - 2;
        } else if (realPosition == loopAdapter.getCount() - 1) {
            realPosition = 1;
        }
        return realPosition;
    }

    private void updateIndicator() {
        if (indicator != null) {
            indicator.setCount(adapter.getCount());
        }
    }

    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (loopAdapter != null) {
            loopAdapter.notifyDataSetChanged();
            // Returns to the first real page without animation and restarts the auto-scroll delay
            // from there.
            setCurrentItem(1, false);
            currentPage = 1;
            startAutoScroll();
            updateIndicator();
        }
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(autoScrollTask);
    }

    public void startAutoScroll() {
        handler.removeCallbacks(autoScrollTask);
        handler.postDelayed(autoScrollTask, duration);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stopAutoScroll();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The user may have swiped, so auto-scroll resumes from the page now shown.
                currentPage = getCurrentItem();
                startAutoScroll();
                break;
        }
        return handled;
    }


    @Override
    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        loopAdapter = new LoopPagerAdapter(this, adapter);
        super.setAdapter(loopAdapter);
        // Position 1 is the first real page, because position 0 is the copy of the last one.
        setCurrentItem(1);
        updateIndicator();
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Wraps the given listener so the edge jump and indicator update keep running; the caller
     * receives wrapped-adapter positions.
     */
    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        //套壳
        super.setOnPageChangeListener(new LoopPageChangeListener(this, listener));
    }

    public void setPagerIndicator(PagerIndicator indicator) {
        this.indicator = indicator;
        if (adapter != null) {
            this.indicator.setCount(adapter.getCount());
        }
    }

}
