/*
 * Keeps rows in a private list that only the constructor, refresh and loadMore fill, and binds
 * each position to its item through the abstract three-argument onBindViewHolder.
 */
package com.welmelia.b2b.youlunhai.ui.adapter.rvbase;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over its own copy of the rows, one item layout; subclasses fill each row.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<SmartViewHolder> {
    /**
     * Elements are copied in, so later changes to the caller's collection do not reach the
     * adapter; a null collection leaves it empty.
     */
    private final List<T> list = new ArrayList<>();
    private final int layoutId;

    public BaseRecyclerAdapter(Collection<T> collection, int layoutId) {
        if (collection != null) list.addAll(collection);
        this.layoutId = layoutId;
    }

    protected abstract void onBindViewHolder(SmartViewHolder holder, T model, int position);

    @Override
    public SmartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SmartViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(SmartViewHolder holder, int position) {
        onBindViewHolder(holder, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * ArrayList.get throws for a position outside 0 to size - 1.
     */
    public T getItem(int position) {
        return list.get(position);
    }

    public void refresh(Collection<T> collection) {
        list.clear();
        if (collection != null) list.addAll(collection);
        // Every row is rebound on each change, even when loadMore only appended.
        notifyDataSetChanged();
    }

    public void loadMore(Collection<T> collection) {
        if (collection != null) list.addAll(collection);
        notifyDataSetChanged();
    }
}
