// Stand-in for an analytics agent's page tracker (analytics services are not rebuilt): no-ops.
package com.stats.agent;

import android.app.Activity;

public final class PageTracker {

    private PageTracker() {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
