/*
 * Runnable that moves a CircleViewPager one page forward, then reposts itself after pager.duration
 * ms; with no adapter, or one page or fewer, it stops rescheduling.
 */
package com.callevex.ui.widget;

class AutoScrollTask implements Runnable {
    final CircleViewPager pager;


    AutoScrollTask(CircleViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        if (pager.adapter == null || pager.adapter.getCount() <= 1) {
            return;
        }
        pager.currentPage++;
        pager.currentPage = pager.currentPage % (pager.adapter.getCount() + 2);
        if (pager.currentPage == 0) {
            pager.currentPage = 1;
        }
        pager.setCurrentItem(pager.currentPage, true);
        // With three pages, page 3 goes to 4, the copy of the first page, and 1 is recorded so the
        // next tick moves to 2.
        if (pager.currentPage == pager.adapter.getCount() + 1) {
            pager.currentPage = 1;
        }
        pager.handler.postDelayed(this, pager.duration);
    }
}
