/*
 * Uses an empty Dialog as a dimmed backdrop and, each time it is shown, opens a PopupWindow from
 * the left that lists the entries of VoyageQuotationDActivity.dataList. Tapping a row's delete
 * icon moves that entry from dataList into tempList. Both lists are static fields of that
 * activity, so the removals are visible there without any return value. Tapping tv_ok runs the
 * ClickInterface.ok callback and closes the popup. Any popup dismissal then closes the dialog 300
 * ms later.
 */
package com.welmelia.b2b.youlunhai.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.ui.activity.voyage.VoyageQuotationDActivity;
import com.welmelia.b2b.youlunhai.utils.StatusBarUtil;

/*
 * 从左侧弹出的已选航次列表,可删除条目
 */
public class VoyageQDPopView extends Dialog {

    Activity mContext;
    MyPopWindow cPopupWindow;
    View emptyDialog, view;
    ListView lv_voyage;
    TextView tv_ok;


    /**
     * Replaces the callback given to the constructor. Null is allowed, because tv_ok checks it
     * before calling ok().
     */
    public void setClickInterface(ClickInterface clickInterface) {
        this.clickInterface = clickInterface;
    }

    private ClickInterface clickInterface;

    public interface ClickInterface {
        void ok();

    }

    public VoyageQDPopView(Activity context, ClickInterface clickInterface) {
        super(context, R.style.TranslucentTheme);
        this.mContext = context;
        this.clickInterface = clickInterface;
        initDialog(context);
    }



    public void initDialog(Activity context) {
        emptyDialog = LayoutInflater.from(context).inflate(R.layout.dialog_empty, null);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // With FLAG_DIM_BEHIND added below, this darkens whatever is behind the empty dialog by
        // half.
        lp.dimAmount = 0.5f;
        StatusBarUtil.setColorForSwipeBack(mContext, mContext.getResources().getColor(R.color.color_title));
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setContentView(emptyDialog);
        setCanceledOnTouchOutside(true);
        // The popup is built in onShow rather than in the constructor. showAtLocation needs
        // emptyDialog to be attached to a window, and that is only true once the dialog is
        // showing.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                initPop();
            }
        });
    }

    /**
     * Creates a fresh popup, views and adapter on every call, so the list always reflects dataList
     * as it is at show time.
     */
    public void initPop() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.view_pop_voyage_qd, null);
        cPopupWindow = new MyPopWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        lv_voyage = (ListView) view.findViewById(R.id.lv_voyage);
        tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        lv_voyage.setAdapter(new MyAdapter());


        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // This overrides the MATCH_PARENT width passed to the constructor. Integer math on a
        // 1080-pixel-wide screen gives 1080 * 16 / 25 = 691.
        cPopupWindow.setWidth(dm.widthPixels * 16 / 25);
        cPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        cPopupWindow.setFocusable(true);
        cPopupWindow.setOutsideTouchable(true);
        cPopupWindow.update();
        ColorDrawable dw = new ColorDrawable(0x90000000);
        cPopupWindow.setBackgroundDrawable(dw);
        cPopupWindow.setAnimationStyle(R.style.AnimationFadeLeft);
        // ok() runs before dismiss(). Dismissing then fires the listener below, which also closes
        // the dialog.
        tv_ok.setOnClickListener(v -> {
            if (null != clickInterface) {
                clickInterface.ok();
            }
            cPopupWindow.dismiss();
        });
        cPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Keeps the dimmed dialog up for 300 ms after the popup closes, then dismisses it.
                // The Handler is bound to the calling thread's looper, here the UI thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        VoyageQDPopView.this.dismiss();
                    }
                }, 300);
            }
        });

        // Gravity.LEFT with zero offsets pins the popup to the left edge of the dialog's window.
        cPopupWindow.showAtLocation(emptyDialog, Gravity.LEFT, 0, 0);
    }




    @Override
    public void show() {
        super.show();
    }

    /**
     * Reads straight from the static dataList on every call and holds no copy. Changes made
     * elsewhere appear only after notifyDataSetChanged.
     */
    public class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return VoyageQuotationDActivity.dataList.size();
        }

        @Override
        public Object getItem(int position) {
            return VoyageQuotationDActivity.dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            // Inflates a new row on each call instead of reusing the recycled view.
            View inflate = View.inflate(mContext, R.layout.item_voyage_qd, null);
            TextView tv_content = (TextView) inflate.findViewById(R.id.tv_content);
            ImageView iv_del = (ImageView) inflate.findViewById(R.id.iv_del);

            tv_content.setText(VoyageQuotationDActivity.dataList.get(position).shortName);
            iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The entry is copied to tempList before removal, because remove shifts the
                    // later indices. For example, deleting position 0 of three items makes the
                    // former item 1 the new item 0. notifyDataSetChanged then rebinds every row,
                    // so each delete listener captures its updated position.
                    VoyageQuotationDActivity.tempList.add(VoyageQuotationDActivity.dataList.get(position));
                    VoyageQuotationDActivity.dataList.remove(position);
                    notifyDataSetChanged();
                }
            });
            return inflate;
        }
    }

}
