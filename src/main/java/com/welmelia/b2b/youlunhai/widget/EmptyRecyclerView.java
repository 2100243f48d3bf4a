/*
 * setAdapter and setEmptyView both call checkEmpty, and so does the observer on each content
 * change. This keeps exactly one of the list and the empty view visible.
 */
package com.welmelia.b2b.youlunhai.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * RecyclerView that shows its empty view instead of itself whenever the adapter has no rows.
 */
public class EmptyRecyclerView extends RecyclerView {
    private View emptyView;
    /**
     * Insert, remove and full-change events can change the item count; range updates and moves
     * cannot, so they are left alone.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkEmpty();
        }
    };

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregisters from the old adapter first, so its later changes no longer toggle this view.
        if (getAdapter() != null) getAdapter().unregisterAdapterDataObserver(observer);
        super.setAdapter(adapter);
        if (adapter != null) adapter.registerAdapterDataObserver(observer);
        // Runs right away, so the right view shows even before the new adapter sends any event.
        checkEmpty();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkEmpty();
    }

    private void checkEmpty() {
        // Without an empty view, the list's visibility is left untouched even when it has no
        // items.
        if (emptyView == null) return;
        boolean empty = getAdapter() == null || getAdapter().getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        // The list hides itself while empty and shows again once rows appear.
        setVisibility(empty ? GONE : VISIBLE);
    }
}
