/*
 * Drop-down panel with three single-choice lists (cabin type, cabin count and price sort order),
 * each backed by one of the fixed arrays. show preselects each list by value and stores the
 * listener. List clicks only move each adapter's own select index, and OK turns the three indexes
 * back into strings for onSelect. The clear button unmarks all three lists without closing the
 * panel, and every dismissal reports onCancel to the current listener.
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

import java.util.Arrays;
import java.util.List;

public class CruiseSortDialog extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {

    private LayoutInflater layoutInflater;

    private View rootView;

    /**
     * Type and count lists share ValueAdapter; the price list uses SortAdapter for its direction
     * arrows.
     */
    private ValueAdapter typeAdapter;
    private ValueAdapter peopleAdapter;
    private SortAdapter priceAdapter;

    /**
     * These arrays are the only source of the strings passed to onSelect, and setSelect(String)
     * matches caller values against them exactly.
     */
    private final String canNums[] = new String[]{"2", "3", "4"};
    private final String cabinTypes[] = new String[]{"内舱", "海景", "阳台", "套房"};
    private final String sortPrices[] = new String[]{"从高到低", "从低到高"};

    private Context mContext;

    public interface OnItemSelectListener {
        void onCancel();

        void onSelect(String cabinType, String canNums, String sortPrice);
    }

    private OnItemSelectListener listener;

    public CruiseSortDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        layoutInflater = LayoutInflater.from(context);
        rootView = layoutInflater.inflate(R.layout.layout_cruise_sort_dialog, null);
        ListView lv_type = (ListView) rootView.findViewById(R.id.lv_type);
        ListView lv_people = (ListView) rootView.findViewById(R.id.lv_people);
        ListView lv_price = (ListView) rootView.findViewById(R.id.lv_price);
        rootView.findViewById(R.id.btn_ok).setOnClickListener(this);
        rootView.findViewById(R.id.btn_cancel).setOnClickListener(this);
        rootView.findViewById(R.id.btn_clear).setOnClickListener(this);
        rootView.findViewById(R.id.btn_ok).setOnClickListener(this);
        rootView.findViewById(R.id.btn_cancel).setOnClickListener(this);

        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0xe0000000));
        setFocusable(true);
        setOutsideTouchable(false);

        setAnimationStyle(R.style.PopAlphaAnim);

        typeAdapter = new ValueAdapter(context, Arrays.asList(cabinTypes));
        lv_type.setAdapter(typeAdapter);
        lv_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                typeAdapter.setSelect(position);
            }
        });

        peopleAdapter = new ValueAdapter(context, Arrays.asList(canNums));
        lv_people.setAdapter(peopleAdapter);
        lv_people.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                peopleAdapter.setSelect(position);
            }
        });

        priceAdapter = new SortAdapter(context, Arrays.asList(sortPrices));
        lv_price.setAdapter(priceAdapter);
        lv_price.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                priceAdapter.setSelect(position);
            }
        });

        setOnDismissListener(this);
    }


    /**
     * A value not found in its list, such as an empty string, leaves that list unmarked with
     * select -1. The listener passed here replaces any set by setListener.
     */
    public void show(View v, String cabinType, String canNum, String sort, OnItemSelectListener listener) {
        this.listener = listener;
        typeAdapter.setSelect(cabinType);
        peopleAdapter.setSelect(canNum);
        priceAdapter.setSelect(sort);
        showAsDropDown(v);
    }

    @Override
    public void onDismiss() {
        // Fires on every dismissal, so after OK the listener gets onSelect and then onCancel.
        listener.onCancel();
    }

    @Override
    public void onClick(View v) {
        // Each index of -1 becomes an empty string. For example, cabin index 2, sort index 0 and
        // no count chosen give onSelect("阳台", "", "从高到低").
        if (v.getId() == R.id.btn_ok) {
            if (listener != null) {
                String cabinType = "";
                int type = typeAdapter.getSelect();
                if (type >= 0) {
                    cabinType = cabinTypes[type];
                }
                String canNum = "";
                int pp = peopleAdapter.getSelect();
                if (pp >= 0) {
                    canNum = canNums[pp];
                }
                String sort = "";
                int sortInt = priceAdapter.getSelect();
                if (sortInt >= 0) {
                    sort = sortPrices[sortInt];
                }
                listener.onSelect(cabinType, canNum, sort);
            }
            dismiss();
        } else if (v.getId() == R.id.btn_cancel) {
            dismiss();
        } else if (v.getId() == R.id.btn_clear) {
            // None of the arrays contains an empty string, so indexOf returns -1 and all three
            // lists become unmarked while the panel stays open.
            typeAdapter.setSelect("");
            peopleAdapter.setSelect("");
            priceAdapter.setSelect("");
        }
    }

    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Single-choice list for cabin type and count. select is the marked position, -1 for none, and
     * the marked row gets the main color and a checkmark.
     */
    private class ValueAdapter extends DataAdapter<String> {

        private int text_co;
        private int colorMain;
        private int select = -1;

        public ValueAdapter(Context mContext, List<String> mList) {
            super(mContext, mList);

            text_co = ContextCompat.getColor(mContext, R.color.text_co);
            colorMain = ContextCompat.getColor(mContext, R.color.main_color);
        }

        public int getSelect() {
            return select;
        }

        /**
         * Used by item clicks; the position is stored as given.
         */
        public void setSelect(int select) {
            this.select = select;
            notifyDataSetChanged();
        }

        /**
         * indexOf gives -1 for a value not in the list, which unmarks every row.
         */
        public void setSelect(String value) {
            select = mList.indexOf(value);
            notifyDataSetChanged();
        }

        @Override
        protected View makeView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.layout_cruise_filter_dialog_data_item_two, parent, false);
            }
            TextView tv_data = (TextView) convertView.findViewById(R.id.tv_data);
            tv_data.setText(mList.get(position));
            ImageView iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
            tv_data.setTextColor(select == position ? colorMain : text_co);
            iv_img.setVisibility(select == position ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }

    /**
     * Same selection rules as ValueAdapter, drawn with the sort layout plus a direction arrow on
     * each row.
     */
    private class SortAdapter extends DataAdapter<String> {

        private int text_co;
        private int colorMain;
        private int select = -1;

        public SortAdapter(Context mContext, List<String> mList) {
            super(mContext, mList);

            text_co = ContextCompat.getColor(mContext, R.color.text_co);
            colorMain = ContextCompat.getColor(mContext, R.color.main_color);
        }

        public int getSelect() {
            return select;
        }

        public void setSelect(int select) {
            this.select = select;
            notifyDataSetChanged();
        }

        public void setSelect(String value) {
            select = mList.indexOf(value);
            notifyDataSetChanged();
        }

        @Override
        protected View makeView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.layout_cruise_filter_dialog_data_item_two_sort, parent, false);
            }
            TextView tv_data = (TextView) convertView.findViewById(R.id.tv_data);
            tv_data.setText(mList.get(position));
            ImageView iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
            ImageView iv_down_array = (ImageView) convertView.findViewById(R.id.iv_down_array);
            tv_data.setTextColor(select == position ? colorMain : text_co);
            iv_img.setVisibility(select == position ? View.VISIBLE : View.GONE);
            // Position 0 uses the price_h_2_l drawables and every other position the price_l_2_h
            // pair, matching the order of sortPrices; the marked row gets the select image.
            if (position == 0) {
                iv_down_array.setImageResource(select == position ? R.drawable.price_h_2_l_select : R.drawable.price_h_2_l_normal);
            } else {
                iv_down_array.setImageResource(select == position ? R.drawable.price_l_2_h_select : R.drawable.price_l_2_h_normal);
            }
            return convertView;
        }
    }


}
