/*
 * Checks the search history store: saving removes duplicate keys and drops empty ones, recent
 * searches come newest first, and queryHistory matches by prefix only. keys reads a cursor into a
 * list in row order and closes it.
 */
package com.j365.module.location;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SearchDbHelperTest {

    private static List<String> keys(Cursor c) {
        List<String> keys = new ArrayList<String>();
        while (c.moveToNext()) {
            keys.add(c.getString(c.getColumnIndexOrThrow("SEARCH_KEY")));
        }
        // Fails if the cursor has no _id column, which Android's CursorAdapter requires.
        c.getColumnIndexOrThrow("_id");
        c.close();
        return keys;
    }

    @Test
    public void historyIsNewestFirstWithOneRowPerKey() {
        SearchDbHelper history = new SearchDbHelper(RuntimeEnvironment.getApplication());
        history.saveSearchKey("基金");
        history.saveSearchKey("股票");
        history.saveSearchKey("");
        // Saving the first key again moves it back to the top instead of adding a second row, and
        // the empty key is never stored.
        history.saveSearchKey("基金");
        assertEquals(Arrays.asList("基金", "股票"), keys(history.getRecentSearches()));
        assertEquals(Arrays.asList("基金", "股票"), keys(history.queryHistory("")));
    }

    @Test
    public void queryMatchesPrefixOnly() {
        SearchDbHelper history = new SearchDbHelper(RuntimeEnvironment.getApplication());
        // "bond fund" contains "fund" but does not start with it, so no query below returns it.
        history.saveSearchKey("bond fund");
        history.saveSearchKey("fund");
        history.saveSearchKey("fund_a");
        history.saveSearchKey("fundxa");
        assertEquals(Arrays.asList("fundxa", "fund_a", "fund"), keys(history.queryHistory("fund")));
        // The underscore matches only itself; as a plain SQL LIKE wildcard it would match any
        // character, and "fundxa" too.
        assertEquals(Arrays.asList("fund_a"), keys(history.queryHistory("fund_")));
    }
}
