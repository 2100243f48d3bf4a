/*
 * Shows a dimmed, empty dialog as a backdrop and, once it is on screen, opens a bottom popup
 * listing MainBean entries with a name, a yen price and a checkbox. Checkbox changes are written
 * straight into the shared dataList as isSelected flags. The add button closes the dialog and
 * passes every entry still flagged 1 to ClickInterface, in list order. Closing the popup in any
 * way also closes the dialog 300 ms later. The constructor only prepares the dialog, so the caller
 * must call show().
 */
package com.welmelia.b2b.youlunhai.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.network.bean.MainBean;
import com.welmelia.b2b.youlunhai.utils.NumberUtils;
import com.welmelia.b2b.youlunhai.widget.nestlistview.NestFullListView;
import com.welmelia.b2b.youlunhai.widget.nestlistview.NestFullListViewAdapter;
import com.welmelia.b2b.youlunhai.widget.nestlistview.NestFullViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PopAddCityWindow extends Dialog {
    /**
     * Optional; when null, the add button just closes the dialog without reporting anything.
     */
    private ClickInterface clickInterface;

    TextView tv_add;
    NestFullListView lv_item;
    View view, emptyDialog;
    PopupWindow cPopupWindow;
    Context mContext;
    /**
     * Holds the caller's list itself, so the isSelected flags set here are visible to the caller
     * afterwards.
     */
    List<MainBean> dataList;

    public PopAddCityWindow(Activity context, List<MainBean> dataList, ClickInterface clickInterface) {
        super(context, R.style.TranslucentTheme);
        mContext = context;
        this.dataList = dataList;
        this.clickInterface = clickInterface;
        initDialog(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Only sets up the dim backdrop and the show listener; the popup is built later in initPop.
     */
    public void initDialog(Context context) {
        //设置点击外部能取消
        emptyDialog = LayoutInflater.from(context).inflate(R.layout.dialog_empty, null);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.5f;//背景变暗程度
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // The inflated empty layout is the view the popup is anchored to, so it must be the dialog
        // content.
        setContentView(emptyDialog);
        setCanceledOnTouchOutside(true);
        OnShowListener onShowListener = new OnShowListener() {

            @Override
            public void onShow(final DialogInterface dia) {
                initPop();
            }

        };
        // The popup is built on show because showAtLocation needs emptyDialog attached to a
        // window, which only happens after the dialog is shown.
        this.setOnShowListener(onShowListener); //设置状态监听

    }

    public void initPop() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.view_pop_addcity, null);
        tv_add = (TextView) view.findViewById(R.id.tv_add);
        lv_item = (NestFullListView) view.findViewById(R.id.lv_item);
        cPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        cPopupWindow.setFocusable(true);
        cPopupWindow.setOutsideTouchable(true);
        cPopupWindow.update();
        // Semi-transparent black with alpha 0x90, drawn behind the popup content.
        ColorDrawable dw = new ColorDrawable(0x90000000);
        cPopupWindow.setBackgroundDrawable(dw);
        cPopupWindow.setAnimationStyle(R.style.share_pop);
        final NestFullListViewAdapter adapter = new NestFullListViewAdapter<MainBean>(R.layout.item_list_city, dataList) {
            @Override
            public void onBind(final int position, MainBean dataBean, NestFullViewHolder holder) {
                CheckBox cb_choose = holder.getConvertView().findViewById(R.id.cb_choose);
                holder.setText(R.id.tv_city, dataBean.name);
                holder.setText(R.id.tv_money, "￥" + NumberUtils.decimalnom(dataBean.price, 0));
                // Clearing the listener first stops setChecked from firing a listener left over
                // from an earlier bind and overwriting the flag of a different position.
                cb_choose.setOnCheckedChangeListener(null);
                // Only the value 1 counts as checked; any other isSelected value shows unchecked.
                cb_choose.setChecked(dataBean.isSelected == 1);
                cb_choose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Writes by position into the shared list, so the flag persists across
                        // rebinds and is what the add button reads.
                        PopAddCityWindow.this.dataList.get(position).isSelected = isChecked ? 1 : 0;
                    }
                });
            }
        };

        lv_item.setAdapter(adapter);
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                List<MainBean> myList = new ArrayList<>();
                // Keeps list order; if nothing is flagged, the callback still runs with an empty
                // list.
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).isSelected == 1) {
                        myList.add(dataList.get(i));
                    }
                }
                if (clickInterface != null) {
                    clickInterface.click(myList);
                }
            }
        });
        cPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissing the popup by an outside touch or the back key would otherwise leave
                // the dimmed dialog open; the 300 ms delay keeps the backdrop until after the
                // popup closes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 300);
            }
        });
        // Anchored at the bottom of the window that belongs to the empty dialog, full width and
        // wrapping its content height.
        cPopupWindow.showAtLocation(emptyDialog, Gravity.BOTTOM, 0, 0);
    }


    public interface ClickInterface {
        void click(List<MainBean> items);

    }
}
