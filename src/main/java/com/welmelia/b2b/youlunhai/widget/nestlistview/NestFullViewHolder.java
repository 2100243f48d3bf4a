/*
 * Wraps one inflated row; each setter finds the child by id and returns the holder, so calls can
 * be chained.
 */
package com.welmelia.b2b.youlunhai.widget.nestlistview;

import android.view.View;
import android.widget.TextView;

/**
 * Row of a NestFullListView with chainable setters by view id.
 */
public class NestFullViewHolder {
    private final View convertView;

    public NestFullViewHolder(View convertView) {
        this.convertView = convertView;
    }

    public View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        // The cast is unchecked: a wrong V throws ClassCastException where the result is assigned.
        // A missing id gives null, so the setters then throw NullPointerException.
        return (V) convertView.findViewById(id);
    }

    public NestFullViewHolder setText(int id, String text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    public NestFullViewHolder setTextColor(int id, int color) {
        ((TextView) getView(id)).setTextColor(color);
        return this;
    }

    public NestFullViewHolder setVisible(int id, boolean visible) {
        // GONE is used, so a hidden view also gives up its space.
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
