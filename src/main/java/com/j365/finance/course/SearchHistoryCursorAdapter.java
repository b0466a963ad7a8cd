/*
 * Adapts a search-history cursor into suggestion rows, each showing the SEARCH_KEY column, and
 * exposes that key so a chosen suggestion can fill the query.
 */
package com.j365.finance.course;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.j365.finance.R;

class SearchHistoryCursorAdapter extends CursorAdapter{
    final CourseSearchActivity activity;

    public SearchHistoryCursorAdapter(CourseSearchActivity activity, Context context, Cursor c) {
        super(context, c);
        this.activity = activity;
    }

    public String getSearchKey(Cursor cursor)
    {
        // The cursor must include a SEARCH_KEY column; getColumnIndex returns -1 when it is
        // missing, and reading that index fails.
        return cursor.getString(cursor.getColumnIndex("SEARCH_KEY"));
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        TextView textView = (TextView) view.findViewById(R.id.key);
        textView.setText(cursor.getString(cursor.getColumnIndex("SEARCH_KEY")));
    }

    @Override
    public CharSequence convertToString(Cursor cursor) {
        // Returning the key makes the row's text, rather than the cursor's default string, what
        // the search field receives.
        return getSearchKey(cursor);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Inflating with attachToRoot false gives the row the parent's layout params without
        // adding it to the parent.
        View view = LayoutInflater.from(context).inflate(R.layout.search_history, parent, false);
        TextView textView = (TextView) view.findViewById(R.id.key);
        textView.setText(cursor.getString(cursor.getColumnIndex("SEARCH_KEY")));
        return view;
    }
}
