/*
 * Builds the list, the footer and the pull layout in code inside its single constructor, the one
 * that takes attributes. The footer holds a small spinner and a text line. showFooter sets both
 * from one of three states, which PageListHelper chooses.
 */
package com.callevex.ui.widget.listview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.callevex.ui.R;

/**
 * Pull-to-refresh around a ListView whose only extra row is a load-more footer. setEnabled(false)
 * turns off the pull alone; the list still scrolls and takes clicks.
 */
public class PageListView extends SwipeRefreshLayout {
    /**
     * Footer states that PageListHelper passes to showFooter.
     */
    static final int FOOTER_IDLE = 0;
    static final int FOOTER_LOADING = 1;
    static final int FOOTER_FAILED = 2;

    final ListView listView;
    final LinearLayout footer;
    final ProgressBar footerProgress;
    final TextView footerText;

    public PageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        footer = new LinearLayout(context);
        footer.setGravity(Gravity.CENTER);
        footerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        footerText = new TextView(context);
        // Converts 12dp of padding to pixels: at density 2.0 this gives 24.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        footerText.setPadding(pad, pad, pad, pad);
        footer.addView(footerProgress);
        footer.addView(footerText);
        // Not selectable, so a tap on it never reaches the item click listeners.
        listView.addFooterView(footer, null, false);
        showFooter(FOOTER_IDLE);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ListView getListView() {
        return listView;
    }

    /**
     * IDLE hides both parts. LOADING shows the spinner and the loading text. FAILED shows only the
     * retry text.
     */
    void showFooter(int state) {
        footerProgress.setVisibility(state == FOOTER_LOADING ? View.VISIBLE : View.GONE);
        footerText.setVisibility(state == FOOTER_IDLE ? View.GONE : View.VISIBLE);
        footerText.setText(state == FOOTER_FAILED ? R.string.list_footer_retry : R.string.list_footer_loading);
    }
}
