/*
 * updateUI binds entry i of the adapter's list to child i, with a new NestFullViewHolder for each
 * bind. It inflates children that are missing and removes those past the end of the list. Clicks
 * are bound when a child is inflated, and again on all children when a listener is set, so either
 * call order works.
 */
package com.welmelia.b2b.youlunhai.widget.nestlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Vertical list for use inside a scrolling parent: one child per row, all laid out at once.
 * updateUI() rebinds the rows, reusing the children it already has.
 */
public class NestFullListView extends LinearLayout {
    private NestFullListViewAdapter adapter;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(NestFullListView parent, View view, int position);
    }

    public NestFullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(NestFullListViewAdapter adapter) {
        this.adapter = adapter;
        // Clearing first keeps the old adapter's rows from being reused with the new layout.
        removeAllViews();
        updateUI();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        for (int i = 0; i < getChildCount(); i++) bindClick(getChildAt(i), i);
    }

    @SuppressWarnings("unchecked")
    public void updateUI() {
        if (adapter == null) return;
        List datas = adapter.getDatas();
        // A null list counts as empty, so every child is removed.
        int n = datas == null ? 0 : datas.size();
        for (int i = 0; i < n; i++) {
            View v = getChildAt(i);
            if (v == null) {
                v = LayoutInflater.from(getContext()).inflate(adapter.getItemLayoutId(), this, false);
                addView(v);
                // The position is fixed per child; reuse keeps child i on entry i, so the position
                // stays right.
                bindClick(v, i);
            }
            adapter.onBind(i, datas.get(i), new NestFullViewHolder(v));
        }
        if (getChildCount() > n) removeViews(n, getChildCount() - n);
    }

    private void bindClick(final View v, final int position) {
        if (onItemClickListener == null) return;
        v.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(NestFullListView.this, v, position);
            }
        });
    }
}
