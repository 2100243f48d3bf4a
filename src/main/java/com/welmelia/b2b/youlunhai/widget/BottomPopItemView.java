/*
 * Bottom-sheet dialog showing one wheel of strings with OK and Cancel buttons. Each show call
 * installs a new adapter over the given items, can move the wheel to a preselected entry, and
 * stores the listener. OK reports the wheel's current index to that listener and closes the
 * dialog. Cancel only closes it.
 */
package com.welmelia.b2b.youlunhai.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.listener.HXItemSelectListener;
import com.welmelia.b2b.youlunhai.widget.wheelview.BaseWheelAdapter;
import com.welmelia.b2b.youlunhai.widget.wheelview.WheelView;

import java.util.Arrays;
import java.util.List;

public class BottomPopItemView extends Dialog implements View.OnClickListener {
    private WheelView wheelView;
    private Context mContext;
    private HXItemSelectListener listener;
    public BottomPopItemView(Context context) {
        super(context, R.style.Translucent_NoTitle);
        init(context);
    }
    private void init(Context context){
        mContext=context;
        View bgView = LayoutInflater.from(context).inflate(
                R.layout.pop_layout, null);
        wheelView=(WheelView)bgView.findViewById(R.id.wheelview);
        wheelView.setVisibleItems(4);
        Button btnOk=(Button)bgView.findViewById(R.id.btn_ok);
        Button btnCancel=(Button)bgView.findViewById(R.id.btn_cancel);
        setContentView(bgView);
        btnCancel.setOnClickListener(this);
        btnOk.setOnClickListener(this);

        // Anchors the dialog to the bottom of the screen and stretches it to full width, once, at
        // construction.
        Window dialogWindow =getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        dialogWindow.setAttributes(lp);
    }
    public void show(String selected,String[] arr,HXItemSelectListener listener){
        // Arrays.asList wraps the array as a fixed-size list view, which is all the adapter and
        // indexOf need.
        List<String> data= Arrays.asList(arr);
        show(selected,data,listener);
    }
    public void show(String selected, List<String> arr, HXItemSelectListener listener){
        wheelView.setViewAdapter(new TextAdapter(mContext,arr));
        // A null or empty selected value, or one absent from arr, skips setCurrentItem, so this
        // call does not move the wheel.
        if(selected!=null&&!selected.equals("")){
            int index=arr.indexOf(selected);
            if(index>=0){
                wheelView.setCurrentItem(index);
            }
        }
        // Replaces any listener from an earlier show, so only the latest one is told about OK.
        this.listener = listener;
       this.show();
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.btn_cancel:
                this.dismiss();
                break;

            case R.id.btn_ok:
                if(listener!=null){
                    // Reports the position, not the text. The caller maps it back into the list it
                    // passed to show.
                    listener.onSelected(wheelView.getCurrentItem());
                }
                this.dismiss();
                break;

            default:
                break;
        }
    }

    /**
     * Renders each item as its own string, through getItemData.
     */
    private class TextAdapter extends BaseWheelAdapter<String>{

        /**
         * Base constructor
         *
         * @param context a Context instance
         * @param items   a List of items
         */
        public TextAdapter(Context context, List<String> items) {
            super(context, items);
        }

        @Override
        protected CharSequence getItemText(int position) {
            return getItemData(position);
        }
    }


}
