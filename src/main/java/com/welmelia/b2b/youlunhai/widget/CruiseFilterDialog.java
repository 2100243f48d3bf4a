/*
 * Drop-down filter panel with seven criteria menus on the left and, on the right, the choices of
 * the menu that is open. The caller must call setValueDatas before setDefault or show, with one
 * row for each of the seven menus, since both index into those rows; row i holds the choices for
 * menu i and its entry 0 stands for no filter. Clicks on either list write into selectArray.
 * updateAutoLine turns its slots into removable chips, and the OK button turns its values into one
 * onFilter call. Every dismissal reports onCancel to the listener set with setOnFilterListener.
 */
package com.welmelia.b2b.youlunhai.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.adapter.DataAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CruiseFilterDialog extends PopupWindow implements AdapterView.OnItemClickListener, View.OnClickListener, PopupWindow.OnDismissListener {

    private LayoutInflater layoutInflater;

    private View rootView;
    private MenuAdapter adapter;
    private ValueAdapter valueAdapter;

    private ListView lv_menu;
    private ListView lv_data;
    private LinearLayout ll_value;

    /**
     * Backing list for valueAdapter; valueChange refills it in place and then notifies
     * valueAdapter, which was built from it.
     */
    private List<String> values;

    /**
     * Index of the menu whose choices are shown on the right, 0 to 6. MenuAdapter paints that row
     * white and ValueAdapter reads its slot in selectArray.
     */
    private int selectMenu = 0;
    /**
     * Chosen entry per menu, one slot per menu in the same order. 0 means no filter for that menu,
     * so a new dialog and the clear button both start with nothing chosen.
     */
    private int[] selectArray = new int[]{0, 0, 0, 0, 0, 0, 0};

    /**
     * Choice rows indexed first by menu, then by entry. Entry 0 of each row is listed but treated
     * as no filter by onClick and updateAutoLine.
     */
    private String[][] valueDatas;

    public void setValueDatas(String[][] valueDatas) {
        this.valueDatas = valueDatas;
    }

    private OnFilterListener onFilterListener;

    public interface OnFilterListener {
        void onCancel();

        /**
         * Strings are empty when their menu is left at entry 0. day and priceIndex are the raw
         * entry indexes of menus 4 and 6, where 0 likewise means no choice.
         */
        void onFilter(String starCity, String ship, String trivalTime, String targetcity, int day, String activity, int priceIndex);
    }

    public CruiseFilterDialog(@NonNull Activity context) {
        super(context);
        layoutInflater = LayoutInflater.from(context);
        rootView = layoutInflater.inflate(R.layout.layout_cruise_filter_dialog, null);
        lv_menu = (ListView) rootView.findViewById(R.id.lv_menu);
        lv_data = (ListView) rootView.findViewById(R.id.lv_data);
        ll_value = (LinearLayout) rootView.findViewById(R.id.ll_value);

        rootView.findViewById(R.id.btn_ok).setOnClickListener(this);
        rootView.findViewById(R.id.btn_cancel).setOnClickListener(this);
        rootView.findViewById(R.id.btn_clear).setOnClickListener(this);

        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0xe0000000));
        setFocusable(true);
        setOutsideTouchable(false);

        List<String> menus = new ArrayList<>();
        menus.add("出发港口");
        menus.add("游轮船只");
        menus.add("出游时间");
        menus.add("目的地");
        menus.add("行程天数");
        menus.add("活动");
        menus.add("价格");

        setAnimationStyle(R.style.PopAlphaAnim);

        adapter = new MenuAdapter(context, menus);
        lv_menu.setAdapter(adapter);
        lv_menu.setOnItemClickListener(this);

        values = new ArrayList<>();
        valueAdapter = new ValueAdapter(context, values);

        lv_data.setAdapter(valueAdapter);
        // Choosing an entry records it for the open menu, rebuilds the chips and moves the
        // checkmark; nothing is reported until OK.
        lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectArray[selectMenu] = position;
                updateAutoLine();
                valueAdapter.notifyDataSetChanged();
            }
        });

        setOnDismissListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectMenu = position;
        valueChange();
    }

    @Override
    public void onDismiss() {
        // Runs for every dismissal, including the one started by OK, so onCancel reaches the
        // listener on that path too.
        onFilterListener.onCancel();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_ok:
                // The selection is still read after dismiss because dismissing leaves selectArray
                // untouched. For example, selectArray {2,0,0,0,3,0,1} yields starCity =
                // valueDatas[0][2], empty ship, time, city and activity, day 3 and priceIndex 1.
                dismiss();
                if (onFilterListener != null) {
                    String starCity = "";
                    if (selectArray[0] > 0) {
                        starCity = valueDatas[0][selectArray[0]];
                    }
                    String ship = "";
                    if (selectArray[1] > 0) {
                        ship = valueDatas[1][selectArray[1]];
                    }
                    String trivalTime = "";
                    if (selectArray[2] > 0) {
                        trivalTime = valueDatas[2][selectArray[2]];
                    }
                    String targetcity = "";
                    if (selectArray[3] > 0) {
                        targetcity = valueDatas[3][selectArray[3]];
                    }
                    int day = selectArray[4];
                    String activity = "";
                    if (selectArray[5] > 0) {
                        activity = valueDatas[5][selectArray[5]];
                    }
                    int priceIndex = selectArray[6];
                    onFilterListener.onFilter(starCity, ship, trivalTime, targetcity, day, activity, priceIndex);
                }
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_clear:
                // Resets every menu to entry 0 and refreshes chips and checkmarks, while the panel
                // stays open and nothing is reported.
                selectArray = new int[]{0, 0, 0, 0, 0, 0, 0};
                updateAutoLine();
                valueAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * Preselects the string menus by value. indexOf gives -1 for a value not in the row, and both
     * -1 and 0 are stored as 0, so unknown values and the first entry leave that menu unfiltered;
     * a ship found at index 2 stores 2. dayIndex and priceIndex are stored as given, and
     * updateAutoLine then reads rows 4 and 6 at them, so they must be valid indexes there.
     */
    public void setDefault(String starCity, String ship, String trivalTime, String targetcity, int dayIndex, String activity, int priceIndex) {
        List<String> lines = Arrays.asList(valueDatas[0]);
        int index = lines.indexOf(starCity);
        selectArray[0] = index > 0 ? index : 0;
        lines = Arrays.asList(valueDatas[1]);
        index = lines.indexOf(ship);
        selectArray[1] = index > 0 ? index : 0;
        lines = Arrays.asList(valueDatas[2]);
        index = lines.indexOf(trivalTime);
        selectArray[2] = index > 0 ? index : 0;
        lines = Arrays.asList(valueDatas[3]);
        index = lines.indexOf(targetcity);
        selectArray[3] = index > 0 ? index : 0;
        lines = Arrays.asList(valueDatas[5]);
        index = lines.indexOf(activity);
        selectArray[5] = index > 0 ? index : 0;
        selectArray[4] = dayIndex;
        selectArray[6] = priceIndex;
        updateAutoLine();
    }

    private void valueChange() {
        // Repaints the menu list so the newly open menu gets the white background, then swaps the
        // right list to that menu's row.
        adapter.notifyDataSetChanged();
        values.clear();
        values.addAll(Arrays.asList(valueDatas[selectMenu]));
        valueAdapter.notifyDataSetChanged();
    }

    public void show(View vAchor) {
        // Each opening starts on the first menu, while choices from earlier openings stay in
        // selectArray.
        selectMenu = 0;
        valueChange();
        showAsDropDown(vAchor);
    }

    private void updateAutoLine() {
        // Chips are rebuilt from scratch on each call, one per slot above 0 in menu order, each
        // labelled with the chosen entry's text.
        ll_value.removeAllViews();
        boolean isShowFilter = false;
        for (int i = 0; i < selectArray.length; i++) {
            int value = selectArray[i];
            if (value > 0) {
                isShowFilter = true;
                View v = layoutInflater.inflate(R.layout.layout_autoline_item, null);
                TextView tv_text = (TextView) v.findViewById(R.id.tv_text);
                tv_text.setText(valueDatas[i][value]);
                // Copied into a final local so each chip's handler clears its own menu's slot.
                final int pos = i;
                v.findViewById(R.id.ll_bg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectArray[pos] = 0;
                        valueAdapter.notifyDataSetChanged();
                        updateAutoLine();
                    }
                });
                ll_value.addView(v);
            }
        }
        // The chip row is hidden when every slot is 0.
        ll_value.setVisibility(isShowFilter ? View.VISIBLE : View.GONE);
    }

    public void setOnFilterListener(OnFilterListener onFilterListener) {
        this.onFilterListener = onFilterListener;
    }

    /**
     * Left-hand menu list; the row equal to selectMenu is painted white and the rest in color233.
     */
    private class MenuAdapter extends DataAdapter<String> {

        private int normalColor;

        public MenuAdapter(Context mContext, List<String> mList) {
            super(mContext, mList);
            normalColor = ContextCompat.getColor(mContext, R.color.color233);
        }

        @Override
        protected View makeView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.layout_cruise_filter_dialog_menu_item, parent, false);
            }
            TextView tv_text = (TextView) convertView.findViewById(R.id.tv_text);
            tv_text.setText(mList.get(position));
            tv_text.setBackgroundColor(selectMenu == position ? Color.WHITE : normalColor);
            return convertView;
        }
    }

    /**
     * Right-hand choice list. The row equal to the open menu's slot in selectArray gets the main
     * color and a visible checkmark, so with no filter chosen, entry 0 is the marked row.
     */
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
                convertView = layoutInflater.inflate(R.layout.layout_cruise_filter_dialog_data_item_two, parent, false);
            }
            TextView tv_data = (TextView) convertView.findViewById(R.id.tv_data);
            tv_data.setText(mList.get(position));
            ImageView iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
            tv_data.setTextColor(selectArray[selectMenu] == position ? colorMain : color56);
            iv_img.setVisibility(selectArray[selectMenu] == position ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
}
