/*
 * A modal payment receipt that fills four text lines from MainBean: the transaction number, the
 * order number, the paid amount formatted by NumberUtils, and the pay time. Back presses, outside
 * touches and cancel are all blocked, so the user can close it with the confirm button.
 */
package com.welmelia.b2b.youlunhai.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.network.bean.MainBean;
import com.welmelia.b2b.youlunhai.utils.NumberUtils;

public class PayTicketDialog extends Dialog {
    private TextView tv_ensure, tv_text1, tv_text2, tv_text3, tv_text4;

    private Activity mContext;

    MainBean bean;

    /**
     * The context must be an Activity, because the cast throws otherwise; its window manager
     * supplies the screen width.
     */
    public PayTicketDialog(Context context, MainBean bean) {
        super(context);
        mContext = (Activity) context;
        this.bean = bean;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_payticket);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);

        WindowManager m = mContext.getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // For example, a 1080 px wide display gives (int)(1080 * 0.9) = 972 px.
        p.width = (int) (d.getWidth() * 0.9);    //宽度设置为屏幕的0.9
        window.setAttributes(p);
        tv_ensure = (TextView) findViewById(R.id.tv_ensure);
        tv_text1 = (TextView) findViewById(R.id.tv_text1);
        tv_text2 = (TextView) findViewById(R.id.tv_text2);
        tv_text3 = (TextView) findViewById(R.id.tv_text3);
        tv_text4 = (TextView) findViewById(R.id.tv_text4);

        tv_text1.setText("流  水  号    " + bean.transctionNo);
        tv_text2.setText("订  单  号    " + bean.salesOrderId);
        tv_text3.setText("支付金额    ￥" + NumberUtils.decimalnom(bean.alereadypaid, 0));
        tv_text4.setText("支付时间    " + bean.payTime);

        setCanceledOnTouchOutside(false);
        setCancelable(false);

        tv_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here, so it never reaches the default cancel handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {      //拦截返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void show() {
        // Repeated calls while the dialog is visible do nothing.
        if (!isShowing())
            super.show();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
