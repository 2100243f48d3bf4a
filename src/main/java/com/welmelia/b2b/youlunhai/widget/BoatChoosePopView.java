/*
 * Shows cruise names as selectable tags in a side panel. The class is a dimmed, translucent dialog
 * whose only content is an empty view. When the dialog is shown, its show listener builds a popup
 * over that view holding a FlowView of names plus cancel and OK buttons. OK hands the FlowView's
 * selection to the ClickInterface, and both buttons dismiss the popup. The popup's dismiss
 * listener then closes the dialog shortly after.
 */
package com.welmelia.b2b.youlunhai.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.network.bean.MainBean;
import com.welmelia.b2b.youlunhai.utils.StatusBarUtil;
import com.welmelia.b2b.youlunhai.widget.flowviews.view.FlowView;

import java.util.ArrayList;
import java.util.List;

public class BoatChoosePopView extends Dialog {
    Activity mContext;
    private ClickInterface clickInterface;
    View emptyDialog;
    View view;
    MyPopWindow cPopupWindow;
    TextView tv_cancel,tv_ok,tv_title;
    FlowView fv_boat;
    /**
     * Passed to the FlowView together with the names when the popup is built.
     */
    List list=new ArrayList();
    List<MainBean> cruiseList=new ArrayList<>();
    public void setClickInterface(ClickInterface clickInterface) {
        this.clickInterface = clickInterface;
    }
    /**
     * Construction only prepares the dialog; the caller must call show for the popup to be built
     * and displayed. Both lists are kept by reference.
     */
    public BoatChoosePopView(Activity context, List<MainBean> cruiseList,List list, ClickInterface clickInterface) {
        super(context, R.style.TranslucentTheme);
        this.mContext = context;
        this.clickInterface = clickInterface;
        this.cruiseList=cruiseList;
        this.list=list;
        initDialog(context);
    }

    public void initDialog(final Activity context) {
        emptyDialog = LayoutInflater.from(context).inflate(R.layout.dialog_empty, null);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.5f;
        StatusBarUtil.setColorForSwipeBack(mContext, mContext.getResources().getColor(R.color.color_title));
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setContentView(emptyDialog);
        setCanceledOnTouchOutside(true);
        // The popup is anchored to the dialog's content view, which is attached to a window only
        // once the dialog is showing, so it is built here rather than in the constructor. Each
        // show builds a new popup.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dia) {
                initPop();
            }
        });
    }

    public void initPop() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.view_pop_boat_choose, null);
        cPopupWindow = new MyPopWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        fv_boat =  view.findViewById(R.id.fv_boat);
        tv_cancel =  view.findViewById(R.id.tv_cancel);
        tv_ok =  view.findViewById(R.id.tv_ok);
        tv_title =  view.findViewById(R.id.tv_title);
        // Filling and stroking the title glyphs with a 2 px stroke draws the title bolder than the
        // plain font.
        TextPaint tp = tv_title.getPaint();
        tp.setStyle(Paint.Style.FILL_AND_STROKE);
        tp.setStrokeWidth(2);
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // The panel takes 16/25 of the screen width in integer math: 1080 px gives 17280 / 25 =
        // 691 px. The height overrides the WRAP_CONTENT given at construction.
        cPopupWindow.setWidth(dm.widthPixels*16/25);
        cPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        cPopupWindow.setFocusable(true);
        cPopupWindow.setOutsideTouchable(true);
        cPopupWindow.update();
        ColorDrawable dw = new ColorDrawable(0x90000000);
        cPopupWindow.setBackgroundDrawable(dw);
        cPopupWindow.setAnimationStyle(R.style.AnimationFadeLeft);
        // One name per cruise, in cruiseList order; an empty list gives an empty array.
        String[]arr=new String[cruiseList.size()];
        for(int i=0;i<cruiseList.size();i++){
            arr[i]=cruiseList.get(i).cruiseName;
        }
        fv_boat.setAttr(R.color.black, R.drawable.shape_grayf5_bg).setSelectedAttr(R.color.black, R.drawable.shape_gold_bg)
                .addViewMutileWithTitle(arr,"", R.layout.textview_flow_title, R.layout.textview_flow, list, 1);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel reports nothing to the ClickInterface.
                cPopupWindow.dismiss();
            }
        });
        tv_ok.setOnClickListener(v -> {
            // A null ClickInterface only skips the callback; the popup is dismissed either way,
            // which in turn closes the dialog.
            if (clickInterface!=null)clickInterface.select(fv_boat.getSelecteds());
            cPopupWindow.dismiss();
        });
        cPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // dismiss here closes the outer dialog, not the popup.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 300);//目的是等pop消失后dialog再消失，pop设置了动画
            }
        });
        // Gravity.LEFT with zero offsets places the panel against the left edge, matching its
        // fade-left animation.
        cPopupWindow.showAtLocation(emptyDialog, Gravity.LEFT, 0, 0);
    }


    @Override
    public void show() {
        super.show();
    }



    public interface ClickInterface {
        void select(List list);
    }
}
