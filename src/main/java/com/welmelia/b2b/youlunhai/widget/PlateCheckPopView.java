/*
 * Opens a left-side popup of five radio tabs over a dimmed, empty dialog, with only the first tab
 * usable. The caller calls show(), and the show listener builds the popup so the empty view can
 * anchor it. Tapping tab 0 reports its label and index through ClickInterface and closes the
 * popup. Closing the popup closes the dialog 300 ms later. The index passed to the constructor
 * decides which tab starts checked.
 */
package com.welmelia.b2b.youlunhai.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class PlateCheckPopView extends Dialog {
    View emptyDialog;//空白对话框界面

    Activity mContext;//父窗体
    MyPopWindow cPopupWindow;
    View view;
    RadioGroup rg_tabs;
    RadioButton rb1, rb2, rb3, rb4, rb5;
    /**
     * The defaults match the first entry of the label list built in initPop.
     */
    String name = "中国母港游轮";
    int index = 0;
    //回调
    private ClickInterface clickInterface;


    public interface ClickInterface {
        void select(String name, int index);
    }

    public void setClickInterface(ClickInterface clickInterface) {
        this.clickInterface = clickInterface;
    }

    /**
     * The constructor does not show the dialog; the popup is built when show() is called.
     */
    public PlateCheckPopView(Activity context, int index, ClickInterface clickInterface) {
        super(context, R.style.TranslucentTheme);
        mContext = context;
        this.clickInterface = clickInterface;
        this.index = index;
        initDialog(context);
    }

    public void initDialog(Context context) {
        emptyDialog = LayoutInflater.from(context).inflate(R.layout.dialog_empty, null);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.5f;
        StatusBarUtil.setColorForSwipeBack(mContext, mContext.getResources().getColor(R.color.color_title));
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setContentView(emptyDialog);
        setCanceledOnTouchOutside(true);
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dia) {
                initPop();
            }
        });
    }

    public void initPop() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.view_pop_plate_check, null);
        cPopupWindow = new MyPopWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        rg_tabs = (RadioGroup) view.findViewById(R.id.rg_tabs);
        rb1 = (RadioButton) view.findViewById(R.id.rb1);
        rb2 = (RadioButton) view.findViewById(R.id.rb2);
        rb3 = (RadioButton) view.findViewById(R.id.rb3);
        rb4 = (RadioButton) view.findViewById(R.id.rb4);
        rb5 = (RadioButton) view.findViewById(R.id.rb5);

        // Tabs 2 to 5 are disabled, and the click handler below reports nothing for them either.
        rb2.setEnabled(false);
        rb3.setEnabled(false);
        rb4.setEnabled(false);
        rb5.setEnabled(false);

        DisplayMetrics d = this.getContext().getResources().getDisplayMetrics(); // 屏幕宽度
        // A 1080 px screen gives 1080*9/20 = 486 px. The height then becomes MATCH_PARENT in place
        // of the constructor's WRAP_CONTENT.
        cPopupWindow.setWidth(d.widthPixels * 9 / 20); // 宽度
        cPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT); // 高度
        cPopupWindow.setFocusable(true);
        cPopupWindow.setOutsideTouchable(true);
        cPopupWindow.update();

        ColorDrawable dw = new ColorDrawable(0x90000000);
        cPopupWindow.setBackgroundDrawable(dw);

        cPopupWindow.setAnimationStyle(R.style.AnimationFadeLeft);
        // index must be a valid child position of rg_tabs, because getChildAt needs a real child
        // to read its id.
        rg_tabs.check(rg_tabs.getChildAt(index).getId());
        // The labels are listed in the same order as the radio group's children, so list.get(i) is
        // the label of child i.
        List<String> list = new ArrayList<>();
        list.add("中国母港游轮");
        list.add("海外跟团");
        list.add("海外单船票");
        list.add("维京河轮");
        list.add("长江游轮");
        for (int i = 0; i < rg_tabs.getChildCount(); i++) {
            // Each iteration's listener captures its own position in a final copy.
            final int finalI = i;
            rg_tabs.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field index is overwritten before the check, even when the tapped tab is
                    // not reported.
                    index = finalI;
                    // 目前只有第一项可选
                    if (index == 0) {
                        name = list.get(finalI);
                        // The popup is closed only when a callback is set; with no callback,
                        // tapping tab 0 leaves it open.
                        if (clickInterface != null) {
                            clickInterface.select(name, index);
                            cPopupWindow.dismiss();
                        }
                    }
                }
            });
        }

        cPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The delayed dismiss() closes the empty dialog after the popup has gone.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        dismiss();//清理资源
                    }
                }, 300);

            }
        });
        cPopupWindow.showAtLocation(PlateCheckPopView.this.emptyDialog, Gravity.LEFT, 0, 0);
    }


    @Override
    public void show() {
        super.show();
    }
}
