/*
 * Shows itself as soon as it is constructed and then opens a bottom popup of up to three buttons.
 * The layout is chosen by type: the pay layout for 0 and the ensure layout otherwise. The stored
 * role and classLevel strings hide some buttons. Each button closes the popup and then reports its
 * fixed index 0, 1 or 2 through ClickItem. Closing the popup closes the dialog 300 ms later.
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
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.application.SoftApplication;
import com.welmelia.b2b.youlunhai.utils.StatusBarUtil;

public class PayPopWindow extends Dialog {
    View emptyDialog;//空白对话框界面
    Activity mContext;//父窗体

    View view;
    TextView tv_bt1, tv_bt2, tv_bt3;
    PopupWindow cPopupWindow;

    /**
     * 0 picks view_pay_pop and any other value picks view_ensure_pop; the value 1 also enables the
     * classLevel check.
     */
    int type=0;
    ClickItem ci;
    /**
     * Unlike the other popup dialogs here, the constructor ends by calling show().
     */
    public PayPopWindow(Activity context, int type,ClickItem ci) {
        super(context, R.style.TranslucentTheme);
        mContext = context;
        this.type=type;
        this.ci=ci;
        initDialog(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    public interface ClickItem{
        void item(int num);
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
        // Showing here fires the listener above, so initPop runs during construction.
        show();
    }

    public void initPop() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if(type==0) {
            view = inflater.inflate(R.layout.view_pay_pop, null);
        }else{
            view = inflater.inflate(R.layout.view_ensure_pop, null);
        }
        tv_bt1 = (TextView)view.findViewById(R.id.tv_bt1);
        tv_bt2 = (TextView)view.findViewById(R.id.tv_bt2);
        tv_bt3=  (TextView)view.findViewById(R.id.tv_bt3);
        // Role "3" hides the third button whatever the type. Any other role hides the first button
        // only when type is 1 and classLevel is "B". For example, role "2", type 1 and classLevel
        // "B" leaves tv_bt2 and tv_bt3.
        if(SoftApplication.softApplication.sp.getString("role").equals("3")){
            tv_bt3.setVisibility(View.GONE);
        }else{
            if(type==1){
                if(SoftApplication.softApplication.sp.getString("classLevel").equals("B")){
                    tv_bt1.setVisibility(View.GONE);
                }
            }
        }

        cPopupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        cPopupWindow.setFocusable(true);
        cPopupWindow.setOutsideTouchable(true);
        cPopupWindow.update();
        ColorDrawable dw = new ColorDrawable(0x90000000);
        cPopupWindow.setBackgroundDrawable(dw);

        cPopupWindow.setAnimationStyle(R.style.share_pop);
        // The popup is closed before the callback runs. The indices are fixed per button, so
        // hiding a button never shifts the others' numbers.
        tv_bt1.setOnClickListener(v->{
            miss();
            if(ci!=null){
                ci.item(0);
            }
        });
        tv_bt2.setOnClickListener(v->{
            miss();
            if(ci!=null){
                ci.item(1);
            }
        });
        tv_bt3.setOnClickListener(v->{
            miss();
            if(ci!=null){
                ci.item(2);
            }
        });
        // Every way of closing the popup, button or outside touch, ends by closing the dialog
        // after 300 ms.
        cPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        dismiss();//清理资源
                    }
                }, 300);

            }
        });

        cPopupWindow.showAtLocation(emptyDialog, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The guard skips dismissing when the popup was never created or is already closed.
     */
    private void miss() {
        if (cPopupWindow != null && cPopupWindow.isShowing()) {
            cPopupWindow.dismiss();
        }
    }
}
