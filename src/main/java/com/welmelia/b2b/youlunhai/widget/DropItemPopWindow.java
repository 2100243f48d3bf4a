/*
 * Drop-down single-choice list with OK, cancel and clear buttons that reports the chosen row's
 * index. show copies display strings from the caller's list into datas, either the items
 * themselves or a name field of MainBean items depending on type, then sets the starting mark and
 * opens the panel. Row clicks only move selectIndex. OK passes it to onSelect, and every dismissal
 * calls onCancel on the listener.
 */
package com.welmelia.b2b.youlunhai.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.adapter.DataAdapter;
import com.welmelia.b2b.youlunhai.network.bean.MainBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DropItemPopWindow extends PopupWindow implements View.OnClickListener, AdapterView.OnItemClickListener, PopupWindow.OnDismissListener {
    private LayoutInflater layoutInflater;

    private View rootView;
    private ValueAdapter adapter;
    /**
     * Display strings for adapter; show clears and refills it in place before notifying.
     */
    private List<String> datas;
    /**
     * Row index reported by OK and marked by the adapter.
     */
    private int selectIndex = 0;
    private OnItemSelectListener onItemSelectListener = null;

    private Context mContext;
    /** A's lists of MainBean: 1 shows cruiseName, 0 cityName; -1 for B's lists of String. */
    private int type = -1;

    public DropItemPopWindow(@NonNull Context context) {
        super(context);
        mContext = context;
        layoutInflater = LayoutInflater.from(context);
        rootView = layoutInflater.inflate(R.layout.layout_order_drop_item, null);
        ListView lv_data = (ListView) rootView.findViewById(R.id.lv_data);
        rootView.findViewById(R.id.btn_ok).setOnClickListener(this);
        rootView.findViewById(R.id.btn_cancel).setOnClickListener(this);
        rootView.findViewById(R.id.btn_clear).setOnClickListener(this);

        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0xe0000000));
        setFocusable(true);
        setOutsideTouchable(false);

        setAnimationStyle(R.style.PopAlphaAnim);

        datas = new ArrayList<>();
        adapter = new ValueAdapter(mContext, datas);

        lv_data.setAdapter(adapter);
        lv_data.setOnItemClickListener(this);
        setOnDismissListener(this);
    }

    /**
     * type is read only by show, both to map MainBean items and to decide how a select of -1 is
     * handled.
     */
    public DropItemPopWindow(@NonNull Context context, int type) {
        this(context);
        this.type = type;
    }

    public void show(View v, String[] datas, int select, OnItemSelectListener listener) {
        // Wraps the array as a list and hands it to the overload below.
        show(v, Arrays.asList(datas), select, listener);
    }

    /**
     * -1 maps to index 0, so one row is always marked as selected. Other values are stored
     * unchecked, so an out-of-range index simply leaves no row marked. The contents of datas are
     * copied into the adapter's own list, so later changes by the caller are not seen. A's lists
     * (of MainBean) keep -1 as no row marked.
     */
    public void show(View v, List<?> datas, int select, OnItemSelectListener listener) {
        this.onItemSelectListener = listener;

        this.datas.clear();
        for (Object o : datas) {
            // MainBean items show cruiseName when type is 1 and cityName otherwise; any other item
            // must be a String, or the cast throws ClassCastException.
            this.datas.add(o instanceof MainBean ? (type == 1 ? ((MainBean) o).cruiseName : ((MainBean) o).cityName) : (String) o);
        }
        // Example: with select -1 and the default type, selectIndex becomes 0 and OK reports 0
        // without any click; with type 1 it stays -1 and OK reports -1.
        if (select == -1 && type == -1) {
            selectIndex = 0;
        } else {
            selectIndex = select;
        }
        adapter.notifyDataSetChanged();
        showAsDropDown(v);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Moves the mark only; the listener hears nothing until OK.
        selectIndex = position;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDismiss() {
        onItemSelectListener.onCancel();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                if (onItemSelectListener != null) {
                    // onSelect runs before dismiss, so the onCancel from onDismiss follows it.
                    onItemSelectListener.onSelect(selectIndex);
                }
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_clear:
                // Clear marks row 0 rather than none, even for a type that started at -1, and
                // keeps the panel open.
                selectIndex = 0;
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public interface OnItemSelectListener {
        void onCancel();

        void onSelect(int index);
    }

    private class ValueAdapter extends DataAdapter<String> {

        private int color56;
        private int colorMain;

        public ValueAdapter(Context mContext, List<String> mList) {
            super(mContext, mList);
            color56 = ContextCompat.getColor(mContext, R.color.color56);
            colorMain = ContextCompat.getColor(mContext, R.color.main_color);
        }

        @Override
        protected View makeView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.layout_cruise_filter_dialog_data_item, parent, false);
            }
            TextView tv_data = (TextView) convertView.findViewById(R.id.tv_data);
            tv_data.setText(mList.get(position));
            ImageView iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
            tv_data.setTextColor(selectIndex == position ? colorMain : color56);
            // INVISIBLE rather than GONE keeps the checkmark's space, so unmarked rows are laid
            // out like the marked one.
            iv_img.setVisibility(selectIndex == position ? View.VISIBLE : View.INVISIBLE);
            return convertView;
        }
    }
}
