/*
 * Robolectric tests of SimpleListAdapter through TextAdapter, a minimal subclass that binds each
 * string into the platform's one-line list row. The tests check that getView inflates a row once
 * and rebinds a recycled one, and that setItems and addItems change the contents and each notify
 * observers once.
 */
package com.callevex.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class SimpleListAdapterTest {

    /**
     * Uses android.R.layout.simple_list_item_1, whose TextView has the id text1, so bindView can
     * find it through the holder.
     */
    public static class TextAdapter extends SimpleListAdapter<String> {
        public TextAdapter(Context context, List<String> items) {
            super(context, android.R.layout.simple_list_item_1, items);
        }

        @Override
        public void bindView(ViewHolder holder, String item, int position) {
            TextView text = holder.getView(android.R.id.text1);
            text.setText(item);
        }
    }

    static String text(View row) {
        return ((TextView) row.findViewById(android.R.id.text1)).getText().toString();
    }

    @Test
    public void rowsReuseTheirViewsAndTakeNewItems() {
        Context context = RuntimeEnvironment.getApplication();
        ListView parent = new ListView(context);
        TextAdapter adapter = new TextAdapter(context, new ArrayList<>(Arrays.asList("a", "b")));

        // With no convertView, the adapter inflates a new row and binds item 0 into it.
        View row = adapter.getView(0, null, parent);
        assertEquals("a", text(row));
        // Passing the row back as convertView must return that same view, rebound to item 1.
        assertSame(row, adapter.getView(1, row, parent));
        assertEquals("b", text(row));
    }

    @Test
    public void setItemsReplacesAndAddItemsAppends() {
        Context context = RuntimeEnvironment.getApplication();
        // A null list is accepted, and the adapter counts it as empty.
        TextAdapter adapter = new TextAdapter(context, null);
        // A one-element array, so the anonymous observer can change a count held in a final local.
        final int[] changes = {0};
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        assertEquals(0, adapter.getCount());

        adapter.setItems(new ArrayList<>(Arrays.asList("a")));
        adapter.addItems(Arrays.asList("b", "c"));
        assertEquals(Arrays.asList("a", "b", "c"), adapter.getItems());
        // Exactly one onChanged per call: one for setItems and one for addItems.
        assertEquals(2, changes[0]);
    }
}
