/*
 * Checks that an ExerciseFragment built from position and total arguments numbers its title and
 * shows exactly one of its three button panels. page() hosts each fragment in a fresh
 * FragmentActivity and runs the transaction at once, so its views exist before the asserts.
 * panels() turns the three visibilities into a short string to compare.
 */
package com.j365.finance.home;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** A question page shows its number and the button panel of its place in the test. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseFragmentJobsTest {

    private static ExerciseFragment page(int position, int total) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putInt("CURRENT_POSITION", position);
        args.putInt("TOTAL_COUNT", total);
        ExerciseFragment page = new ExerciseFragment();
        page.setArguments(args);
        // executePendingTransactions runs the commit now; without it the fragment's views might
        // not be created when the test reads them.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        return page;
    }

    private static String panels(ExerciseFragment page) {
        // The names of all visible panels are joined, so one visible panel yields just its own
        // name and two would yield something like firstlast and fail the equality.
        return (page.mFirstPanel.getVisibility() == View.VISIBLE ? "first" : "")
                + (page.mMiddlePanel.getVisibility() == View.VISIBLE ? "middle" : "")
                + (page.mLastPanel.getVisibility() == View.VISIBLE ? "last" : "");
    }

    @Test
    public void middlePageShowsItsNumberAndPrevNext() {
        ExerciseFragment page = page(1, 3);
        // Position is zero-based: index 1 of 3 is titled as question 2.
        assertEquals("2. 单选题", page.mTitle.getText().toString());
        assertEquals("middle", panels(page));
    }

    @Test
    public void firstAndLastPagesShowTheirOwnPanels() {
        assertEquals("first", panels(page(0, 3)));
        // Index 0 gets the first panel and index total minus 1, here 2, the last one.
        assertEquals("last", panels(page(2, 3)));
    }
}
