/*
 * Picker dialog that shows itself from its constructor, then opens a bottom popup holding a
 * non-looping LoopView wheel over dataList. The wheel starts on the entry equal to tv_txt's
 * current text, or on 0. Confirm writes the selected string into tv_txt and reports its index to
 * ClickItem. Cancel and confirm both close only the popup, and the popup's dismiss listener closes
 * the dialog 300 ms later.
 */
package com.welmelia.b2b.youlunhai.widget;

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
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.widget.loopview.LoopView;
import com.welmelia.b2b.youlunhai.widget.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class SelectPopWindow extends Dialog implements View.OnClickListener {
    View view, emptyDialog;
    private TextView tv_cancel, ok;
    private LoopView loopView;
    List<String> dataList = new ArrayList<String>();
    Context mContext;
    TextView tv_txt;
    PopupWindow cPopupWindow;
    /**
     * When true, initPop sets the wheel text size to 14; it starts false.
     */
    boolean isSetTextSize = false;

    /**
     * Optional callback given only by the four-argument constructor.
     */
    ClickItem item;

    public interface ClickItem {
        void click(int position);
    }


    /**
     * Either tv_txt or the callback may be null; the matching step is then skipped.
     */
    public SelectPopWindow(Context mContext, TextView tv_txt, List<String> dataList) {
        super(mContext, R.style.TranslucentTheme);
        this.mContext = mContext;
        this.tv_txt = tv_txt;
        this.dataList = dataList;
        initDialog(mContext);
    }

    public SelectPopWindow(Context mContext, TextView tv_txt, List<String> dataList, ClickItem item) {
        super(mContext, R.style.TranslucentTheme);
        this.mContext = mContext;
        this.tv_txt = tv_txt;
        this.item = item;
        this.dataList = dataList;
        initDialog(mContext);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // Closes only the popup; the dialog follows through the popup's dismiss listener.
                miss();
                break;
            case R.id.tv_ok:
                if (tv_txt != null) {
                    try {
                        // Any exception here, such as an out-of-range index on an empty list, is
                        // ignored and tv_txt keeps its text.
                        tv_txt.setText(dataList.get(loopView.getSelectedItem()));
                    } catch (Exception e) {
                    }
                }
                try {
                    if (item != null) {
                        // Runs even when setting the text failed; its own exceptions are swallowed
                        // as well.
                        item.click(loopView.getSelectedItem());
                    }
                } catch (Exception e) {
                }
                miss();

                break;
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void initDialog(Context context) {
        //设置点击外部能取消
        emptyDialog = LayoutInflater.from(context).inflate(R.layout.dialog_empty, null);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.5f;//背景变暗程度
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        setContentView(emptyDialog);
        setCanceledOnTouchOutside(true);
        OnShowListener onShowListener = new OnShowListener() {
            @Override
            public void onShow(DialogInterface dia) {
                initPop();
            }
        };

        this.setOnShowListener(onShowListener); //设置状态监听
        // Shown from the constructor, so callers must not call show() again; initPop runs from the
        // show listener once the window exists.
        show();

    }

    public void initPop() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.view_pop_select_item, null);

        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        ok = (TextView) view.findViewById(R.id.tv_ok);
        loopView = (LoopView) view.findViewById(R.id.loopView);
        tv_cancel.setOnClickListener(this);
        ok.setOnClickListener(this);
        if (isSetTextSize) {
            loopView.setTextSize(14);
        }
        loopView.setNotLoop();
        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
            }
        });
        loopView.setItems(dataList);
        // Defaults to the first entry. The loop does not break, so with duplicates the last match
        // wins: for ["A","B","A"] and text "A" it starts at 2.
        loopView.setInitPosition(0);
        if (tv_txt != null) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).equals(tv_txt.getText().toString() + "")) {
                    loopView.setInitPosition(i);
                }
            }
        }
        cPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        cPopupWindow.setFocusable(true);
        cPopupWindow.setOutsideTouchable(true);
        cPopupWindow.update();
        ColorDrawable dw = new ColorDrawable(0x90000000);
        cPopupWindow.setBackgroundDrawable(dw);
        cPopupWindow.setAnimationStyle(R.style.share_pop);
        // Any popup close, including outside touches, ends the dialog after 300 ms.
        cPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 300);
            }
        });
        cPopupWindow.showAtLocation(emptyDialog, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The guard covers a popup that is not yet created or already closed.
     */
    private void miss() {
        if (cPopupWindow != null && cPopupWindow.isShowing()) {
            cPopupWindow.dismiss();
        }
    }

}
