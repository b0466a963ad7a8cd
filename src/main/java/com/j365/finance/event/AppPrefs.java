/*
 * Stores update and onboarding state in one private SharedPreferences file named FQ_TEST through
 * static getters and setters: a recommend code, the time of the last update check, a
 * guide-finished flag and the last guide version. Every setter saves with apply(), so readers see
 * the new value at once while the disk write happens in the background.
 */
package com.j365.finance.event;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {
    public static final String TAG = AppPrefs.class.getSimpleName();

    public static String getRecommendCode(Context context) {
        return context.getSharedPreferences("FQ_TEST", Context.MODE_PRIVATE).getString("RECOMMEND_CODE", null);
    }

    public static void setCheckUpgradeTime(Context context, long ms) {
        SharedPreferences.Editor editor = context.getSharedPreferences("FQ_TEST", Context.MODE_PRIVATE).edit();
        editor.putLong("CHECK_UPGRADE_TIME",ms);
        editor.apply();
    }

    public static void setRecommendCode(Context context, String code) {
        SharedPreferences.Editor editor = context.getSharedPreferences("FQ_TEST", Context.MODE_PRIVATE).edit();
        editor.putString("RECOMMEND_CODE",code);
        editor.apply();
    }

    public static void setGuideEnd(Context context, boolean end) {
        SharedPreferences.Editor editor = context.getSharedPreferences("FQ_TEST", Context.MODE_PRIVATE).edit();
        editor.putBoolean("GUIDE_END",end);
        editor.apply();
    }

    public static String getLastGuideVersion(Context context) {
        return context.getSharedPreferences("FQ_TEST", Context.MODE_PRIVATE).getString("LAST_GUIDE_VERSION", null);
    }

    public static void setLastGuideVersion(Context context, String version) {
        SharedPreferences.Editor editor = context.getSharedPreferences("FQ_TEST", Context.MODE_PRIVATE).edit();
        editor.putString("LAST_GUIDE_VERSION",version);
        editor.apply();
    }

    public static long getCheckUpgradeTime(Context context) {
        // A default of 0 means no check has been recorded; VersionChecker treats 0 as never
        // checked and lets an automatic check run.
        return context.getSharedPreferences("FQ_TEST", Context.MODE_PRIVATE).getLong("CHECK_UPGRADE_TIME", 0);
    }

    public static void resetTestState(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("FQ_TEST", Context.MODE_PRIVATE).edit();
        editor.putBoolean("HAVE_TESTED", false);
        // Putting null removes the key, so getRecommendCode returns null again after this reset.
        editor.putString("RECOMMEND_CODE", null);
        editor.apply();
    }
}
