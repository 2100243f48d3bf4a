/*
 * Modal dialog 80% of the screen wide showing one traffic entry's name, address and time from a
 * MainBean. When bean.type is "1", each line shows the outbound value from goback[0] followed by
 * the return value from goback[1]. Type 1 hides the top section. Touch cancel, back-key cancel and
 * the back key itself are all disabled, so the ensure button is the only way to close it.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.network.bean.MainBean;
import com.welmelia.b2b.youlunhai.utils.StringUtil;

public class TrafficDetailDialog extends Dialog {

    private Activity mContext ;

    private TextView tv_ensure;

    private TextView tv_text1;

    private TextView tv_text2;

    private TextView tv_text3;

    LinearLayout ll_top;

    MainBean bean;

    /**
     * Only the value 1 has an effect; the two-argument constructor leaves it 0.
     */
    int type=0;

    public TrafficDetailDialog(Context mContext,int type ,MainBean bean) {
        super(mContext);
        // The context must be an Activity, or this cast throws ClassCastException; onCreate needs
        // its WindowManager.
        this.mContext = (Activity) mContext;
        this.bean=bean;
        this.type=type;
    }
    public TrafficDetailDialog(Context mContext, MainBean bean) {
        super(mContext);
        this.mContext = (Activity) mContext;
        this.bean=bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Comes after the no-title request, because window features must be requested before any
        // content is set.
        setContentView(R.layout.dialog_traffic_detail);

        Window window = getWindow();
        // 去除系统默认阴影
        window.setBackgroundDrawableResource(R.color.transparent);

        WindowManager m = mContext.getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // Example: a 1080 px wide display gives a dialog 864 px wide.
        p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
        window.setAttributes(p);     //设置生效

        tv_ensure=(TextView)findViewById(R.id.tv_ensure);

        tv_text1=(TextView)findViewById(R.id.tv_text1);

        tv_text2=(TextView)findViewById(R.id.tv_text2);

        tv_text3=(TextView)findViewById(R.id.tv_text3);

        ll_top=(LinearLayout)findViewById(R.id.ll_top);

        if(type==1){
            ll_top.setVisibility(View.GONE);
        }
        // This branch needs goback to hold at least two entries, outbound then return.
        if(StringUtil.isNotEmpty(bean.type)&&bean.type.equals("1")){
            tv_text1.setText(bean.goback.get(0).name+"    (返："+bean.goback.get(1).name+")");
            tv_text2.setText(bean.goback.get(0).address+"    (返："+bean.goback.get(1).address+")");
            tv_text3.setText(bean.goback.get(0).ontime+"    (返："+bean.goback.get(1).ontime+")");
        }else{
            tv_text1.setText(bean.name);
            // Empty values show "--"; the name is set as-is.
            tv_text2.setText(StringUtil.isNotEmpty((bean.address))?bean.address:"--");
            tv_text3.setText(StringUtil.isNotEmpty(bean.ontime)?bean.ontime:"--");
        }

        setCanceledOnTouchOutside(false);
        // Together with the back-key override and the consuming touch handler, this leaves
        // tv_ensure as the only exit.
        setCancelable(false);

        tv_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // 点击销毁Dialog
                TrafficDetailDialog.this.dismiss();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void show() {
        // 解决dialog show 多次的bug
        if (!isShowing()) {
            // Repeated show calls while the dialog is visible do nothing.
            super.show();
        }
    }

    // 拦截所有触摸事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

}
