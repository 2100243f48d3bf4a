/*
 * Shows a non-cancelable dialog with a bean's vipcontent text above a nested list built from
 * bean.vipcabin, where each row shows a cruise name, cabin name and remark. The constructor only
 * stores the Activity and bean, and onCreate builds the views and sizes the window to 80% of the
 * screen width. The back key is swallowed and outside touches do not cancel, so the ensure button
 * is the only way to close it. show() is guarded so a second call while visible does nothing.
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
import com.welmelia.b2b.youlunhai.widget.nestlistview.NestFullListView;
import com.welmelia.b2b.youlunhai.widget.nestlistview.NestFullListViewAdapter;
import com.welmelia.b2b.youlunhai.widget.nestlistview.NestFullViewHolder;

public class VipDetailDialog extends Dialog {

    private Activity mContext;

    private TextView tv_ensure;
    MainBean bean;

    private TextView tv_text1;// 会员内容
    private NestFullListView lv_item;


    /**
     * The context must be an Activity, or the cast throws ClassCastException, because onCreate
     * reads its WindowManager. The bean is only dereferenced in onCreate, so a null bean fails
     * there rather than here.
     */
    public VipDetailDialog(Context context, MainBean bean) {
        super(context);
        this.mContext = (Activity) context;
        this.bean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_vip_detail);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        //获取窗口管理器
        WindowManager windowManager = mContext.getWindowManager();
        //获取屏幕
        Display display = windowManager.getDefaultDisplay();
        //获取对话框当前的参数属性
        android.view.WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        //宽度为屏幕的80%
        layoutParams.width = (int) (display.getWidth() * 0.8);
//设置生效
        window.setAttributes(layoutParams);
        tv_ensure = (TextView) this.findViewById(R.id.tv_ensure);
        tv_text1 = (TextView) this.findViewById(R.id.tv_text1);
        lv_item = (NestFullListView) this.findViewById(R.id.lv_item);
        tv_text1.setText(bean.vipcontent);
        // Each row binds one element of bean.vipcabin. The onBind parameter named bean shadows the
        // field, so the three setText calls read the row item, not the dialog's bean.
        lv_item.setAdapter(new NestFullListViewAdapter<MainBean>(R.layout.item_list_voyageattachvipitem_cabin,bean.vipcabin) {
            @Override
            public void onBind(int pos, MainBean bean, NestFullViewHolder holder) {
                holder.setText(R.id.tv_name1,bean.cruiseName);
                holder.setText(R.id.tv_name2,bean.cabinName);
                holder.setText(R.id.tv_name3,bean.remark);

            }
        });
        // Together with onKeyDown, these two calls block both outside-touch and back-key
        // dismissal.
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
        // Returning true consumes the back key, so it never reaches Dialog's default handling,
        // which would cancel the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
// 如果对话框出现，则不继续事件的传递
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 消费所有触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public void show() {
// 重写dialog的show，当dialog已经显示时不再重复显示
        if (!isShowing()) {
            super.show();
        }
    }
}
