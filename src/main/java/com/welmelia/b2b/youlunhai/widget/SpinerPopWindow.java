/*
 * A focusable, wrap-sized PopupWindow with a transparent background holding a ListView backed by
 * dataList. Each row is inflated from item_spiner, and the holder is cached in the view tag for
 * reuse. Tapping a row closes the popup first and then reports the tapped position to ItemSelect.
 * The caller decides where to show it.
 */
package com.welmelia.b2b.youlunhai.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.network.bean.MainBean;

import java.util.List;

public class SpinerPopWindow extends PopupWindow implements AdapterView.OnItemClickListener{
    Context mContext;
    ListView mListView;
    /**
     * Optional; a null listener makes a tap just close the popup.
     */
    ItemSelect lis;
    List<MainBean> dataList;

    public interface ItemSelect {
        void click(int index);
    }


    public SpinerPopWindow(Context context, List<MainBean> dataList, ItemSelect lis) {
        super(context);
        mContext = context;
        this.dataList = dataList;
        this.lis = lis;
        init();
    }


    /**
     * 描述：初始化布局参数.
     */
    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.spiner_layout, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Color 0 is fully transparent, so only the content layout is visible.
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);
        mListView = (ListView) view.findViewById(R.id.listview);
        // The adapter reads dataList on each call, so the list must be non-null before init runs.
        mAdapter = new SpinerStringAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
    }

    SpinerStringAdapter mAdapter;


    class SpinerStringAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        public SpinerStringAdapter() {
            mInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public Object getItem(int pos) {
            // Returns the bean's toString rather than the bean itself.
            return dataList.get(pos).toString();
        }

        @Override
        public long getItemId(int pos) {
            return pos;
        }

        @Override
        public View getView(int pos, View view, ViewGroup parent) {
            ViewHolder viewHolder;
            // A null view means no recycled row is available: inflate one and store its holder;
            // otherwise reuse the holder from the tag.
            if (view == null) {
                view = mInflater.inflate(R.layout.item_spiner, null);
                viewHolder = new ViewHolder();
                viewHolder.mTextView = (TextView) view
                        .findViewById(R.id.textView);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            return view;
        }


        class ViewHolder {
            TextView mTextView;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // Closed before the callback, so the popup is already gone when the listener runs.
        dismiss();
        if (lis != null) {
            lis.click(pos);
        }
    }

}
