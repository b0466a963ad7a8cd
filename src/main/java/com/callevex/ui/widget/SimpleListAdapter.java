/*
 * A base list adapter holding an item list and a layout id. getView obtains a ViewHolder from the
 * layout id, convertView and parent. It has the subclass fill the holder through bindView and
 * returns the holder's view. A null list counts as empty.
 */
package com.callevex.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class SimpleListAdapter<T> extends BaseAdapter {
    protected Context context;
    protected int layoutId;

    protected List<T> items;

    public SimpleListAdapter(Context context, int layoutId, List<T> items) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
    }

    public List<T> getItems() {
        return items;
    }

    public abstract void bindView(ViewHolder holder, T item, int position);

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void addItems(List<T> items) {
        // Appends to the list currently held, so that list must be non-null and must accept
        // addAll.
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(layoutId, convertView, parent);
        T item = getItem(position);
        // A null item leaves the holder's view as it came back, without binding.
        if (item != null) {
            bindView(holder, item, position);
        }
        return holder.getConvertView();
    }
}
