/*
 * Caches an inflated row layout and its child views for an adapter's getView. get inflates only
 * when the list passes no recycled view, and the new holder stores itself as that view's tag, so a
 * recycled view's tag yields the same holder. getView(id) finds each child once and answers later
 * calls from the SparseArray.
 */
package com.callevex.ui.widget;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One list row: inflated once, kept as the row's tag, with child views looked up once by id.
 */
public class ViewHolder {
    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    private ViewHolder(View convertView) {
        this.convertView = convertView;
        convertView.setTag(this);
    }

    public static ViewHolder get(int layoutId, View convertView, ViewGroup parent) {
        if (convertView == null) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        }
        // A recycled view must have come from get, because its tag is cast straight to ViewHolder.
        return (ViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return convertView;
    }

    public View getView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }
}
