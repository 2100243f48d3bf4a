/*
 * Holds the row layout id and the list that NestFullListView binds; onBind fills one row.
 */
package com.welmelia.b2b.youlunhai.widget.nestlistview;

import java.util.List;

/**
 * Rows and row layout of a NestFullListView; subclasses fill each row.
 */
public abstract class NestFullListViewAdapter<T> {
    private final int itemLayoutId;
    private List<T> datas;

    public NestFullListViewAdapter(int itemLayoutId, List<T> datas) {
        this.itemLayoutId = itemLayoutId;
        this.datas = datas;
    }

    public abstract void onBind(int pos, T t, NestFullViewHolder holder);

    /**
     * The view shows a new list only after its updateUI() runs.
     */
    public void setDatas(List<T> datas) {
        this.datas = datas;
    }

    public List<T> getDatas() {
        return datas;
    }

    public int getItemLayoutId() {
        return itemLayoutId;
    }
}
