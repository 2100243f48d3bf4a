/*
 * Base list adapter that keeps the caller's list by reference, so the caller changes that list and
 * then calls notifyDataSetChanged. getView hands every row to the subclass's makeView, which can
 * use mInflater and the typed findView helpers to build it.
 */
package com.welmelia.b2b.youlunhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over the caller's own list; subclasses build each row in makeView.
 */
public abstract class DataAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mList;
    protected LayoutInflater mInflater;

    public DataAdapter(Context context, List<T> list) {
        mContext = context;
        mList = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows, so getItem is never asked for a position.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Reads the list directly; it expects a position below getCount.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return makeView(position, convertView, parent);
    }

    protected abstract View makeView(int position, View convertView, ViewGroup parent);

    @SuppressWarnings("unchecked")
    protected <V extends View> V findView(View parent, int id) {
        return (V) parent.findViewById(id);
    }

    protected <V extends View> V getViewById(View parent, int id) {
        return findView(parent, id);
    }
}
