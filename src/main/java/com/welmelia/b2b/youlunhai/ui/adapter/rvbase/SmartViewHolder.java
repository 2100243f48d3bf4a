/*
 * Gives a row holder setters that each find a view by id in the row and return the holder, so
 * calls chain.
 */
package com.welmelia.b2b.youlunhai.ui.adapter.rvbase;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

/**
 * Row holder with chainable setters by view id.
 */
public class SmartViewHolder extends RecyclerView.ViewHolder {

    public SmartViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Each call searches the row again, and the id must name a TextView or the cast fails.
     */
    public SmartViewHolder text(int id, CharSequence text) {
        ((TextView) itemView.findViewById(id)).setText(text);
        return this;
    }

    public SmartViewHolder textSize(int id, float size) {
        ((TextView) itemView.findViewById(id)).setTextSize(size);
        return this;
    }

    public SmartViewHolder imageUrl(int id, String url) {
        // A null or empty url loads nothing, so the view keeps whatever image it had before.
        if (!TextUtils.isEmpty(url)) Picasso.with(itemView.getContext()).load(url).into((ImageView) itemView.findViewById(id));
        return this;
    }

    public SmartViewHolder setVisible(int id, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view takes no space.
        itemView.findViewById(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
