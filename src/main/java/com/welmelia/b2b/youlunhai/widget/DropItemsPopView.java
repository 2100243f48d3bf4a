/*
 * Shows a list of strings in a bottom sheet and reports which row the user taps. showView loads
 * the strings, marks a default row and opens the sheet. A tap records the row, redraws the marks,
 * passes the index to the listener and closes the sheet. The selected index lives in the dialog
 * and the inner adapter reads it on every row draw, so a new value only shows after
 * notifyDataSetChanged.
 */
package com.welmelia.b2b.youlunhai.widget;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.adapter.DataAdapter;
import com.welmelia.b2b.youlunhai.util.Util;

import java.util.ArrayList;
import java.util.List;

public class DropItemsPopView extends BottomSheetDialog implements AdapterView.OnItemClickListener {
    private Activity mContext;
    private List<String> items;
    /**
     * Row height in pixels, set once in the constructor from Util.dip2px with 45; showView uses it
     * to size the list.
     */
    private int itemHeight = 0;
    private OnItemSelectListener listener;
    private ListView mlist;
    private ItemAdapter adapter;
    private int selectIndex = 0;

    public DropItemsPopView(Activity context) {
        super(context);
        this.mContext = context;

        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_popwindow_list,null);
        setContentView(view);

        itemHeight = Util.dip2px(mContext,45);
        items = new ArrayList<>();
        mlist = (ListView) view.findViewById(R.id.mlist);
        adapter = new ItemAdapter(context,items);

        mlist.setAdapter(adapter);

        mlist.setOnItemClickListener(this);
    }

    public void showView(List<String> aItems,int defaultPos){
        // items is refilled in place rather than replaced, so the list object handed to
        // ItemAdapter in the constructor stays the one edited here.
        items.clear();
        items.addAll(aItems);
        // No range check: a defaultPos outside 0..size-1 leaves every row unmarked.
        this.selectIndex = defaultPos;
        adapter.notifyDataSetChanged();

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

        // Height is fixed at four rows whatever the item count: two items still get a list four
        // rows tall, and seven items scroll within it.
        params.height = itemHeight * 4;
        mlist.setLayoutParams(params);

        this.show();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectIndex = position;
        adapter.notifyDataSetChanged();

        if(listener != null){
            listener.onItemSelect(selectIndex);
        }
        dismiss();
    }

    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    private class ItemAdapter extends DataAdapter<String>{
        public ItemAdapter(Context mContext, List<String> mList) {
            super(mContext, mList);
        }

        @Override
        protected View makeView(int position, View convertView, ViewGroup parent) {
            if(convertView == null){
                convertView = mInflater.inflate(R.layout.layout_popwindow_list_item,parent,false);
            }

            View iv = getViewById(convertView, R.id.iv);
            // Only the row whose position equals selectIndex shows the marker and main_color text;
            // every other row gets GONE and color112.
            iv.setVisibility(selectIndex == position ? View.VISIBLE : View.GONE);

            TextView tv = (TextView) getViewById(convertView,R.id.tv);
            tv.setText(mList.get(position));
            tv.setTextColor(ContextCompat.getColor(mContext,selectIndex == position ? R.color.main_color:R.color.color112));

            return convertView;
        }

    }

    public interface OnItemSelectListener{
        void onItemSelect(int pos);
    }
}
