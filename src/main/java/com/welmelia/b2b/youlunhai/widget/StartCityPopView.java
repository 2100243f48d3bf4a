/*
 * Dims the screen with an empty dialog and, once it is shown, slides in a left-side popup 16/25 of
 * the screen wide. The popup shows a bold title and one radio button per MainBean cityName, with
 * each button's id equal to its list position. The button at index starts checked. Tapping a city
 * stores its index, reports it through select and closes the popup, and the popup's dismiss
 * listener closes the dialog 300 ms later. The constructor also recolours the status bar through
 * StatusBarUtil; the caller must call show().
 */
package com.welmelia.b2b.youlunhai.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.network.bean.MainBean;
import com.welmelia.b2b.youlunhai.utils.DeviceUtil;
import com.welmelia.b2b.youlunhai.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 左弹出的
 */
public class StartCityPopView extends Dialog {
    private ClickInterface clickInterface;

    View view, emptyDialog;
    MyPopWindow cPopupWindow;
    Activity mContext;
    /**
     * Replaced by the constructor argument; an empty or null list makes initPop stop before
     * showing the popup.
     */
    public List<MainBean> dataList = new ArrayList<>();
    /**
     * Position to preselect, updated to the tapped position on each click.
     */
    int index = 0;
    RadioGroup rg;
    TextView tv_title;
    String title = "";

    public StartCityPopView(Activity context, String title, List<MainBean> dataList, int index, ClickInterface clickInterface) {
        super(context, R.style.TranslucentTheme);
        mContext = context;
        this.clickInterface = clickInterface;
        this.title = title;
        this.dataList = dataList;
        this.index = index;
        initDialog(context);
    }

    public void setClickInterface(ClickInterface clickInterface) {
        this.clickInterface = clickInterface;
    }

    public void initDialog(Context context) {
        //设置点击外部能取消
        emptyDialog = LayoutInflater.from(context).inflate(R.layout.dialog_empty, null);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.5f;//背景变暗程度
        // Applied to the host Activity, not to this dialog's window.
        StatusBarUtil.setColorForSwipeBack(mContext, mContext.getResources().getColor(R.color.color_title));
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        setContentView(emptyDialog);
        setCanceledOnTouchOutside(true);
        OnShowListener onShowListener = new OnShowListener() {

            @Override
            public void onShow(final DialogInterface dia) {
                initPop();
            }

        };
        // The popup needs the dialog's window to exist before it can be anchored, so it is built
        // from the show listener.
        this.setOnShowListener(onShowListener); //设置状态监听

    }

    public void initPop() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.view_pop_startcity, null);
        cPopupWindow = new MyPopWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        rg = view.findViewById(R.id.rg);
        tv_title = view.findViewById(R.id.tv_title);
        DisplayMetrics d = getContext().getResources().getDisplayMetrics();
        // Integer math, e.g. a width of 1080 px gives 1080*16/25 = 691 px.
        cPopupWindow.setWidth(d.widthPixels * 16 / 25);
        cPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        cPopupWindow.setFocusable(true);
        cPopupWindow.setOutsideTouchable(true);
        cPopupWindow.update();
        ColorDrawable dw = new ColorDrawable(0x90000000);
        cPopupWindow.setBackgroundDrawable(dw);
        cPopupWindow.setAnimationStyle(R.style.AnimationFadeLeft);
        tv_title.setText(title);
        TextPaint paint = tv_title.getPaint();
        // Fill plus a 1 px stroke makes the title look bold without a bold typeface.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(1);

        // With no cities, returns here: no dismiss listener is set and no popup is shown, so only
        // the dimmed dialog remains, and an outside touch can cancel it.
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        // Detaches the group listener and clears any old buttons before the group is rebuilt.
        rg.setOnCheckedChangeListener(null);
        rg.removeAllViews();
        for (int i = 0; i < dataList.size(); i++) {
            RadioButton rdbtn = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.view_radiobutton_city, null);
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtil.dip2px(getContext(), 40));
            lp.setMargins(DeviceUtil.dip2px(getContext(), 24), 0, DeviceUtil.dip2px(getContext(), 24), 0);
            // Sets the 40 dp height and 24 dp side margins, which inflating without a parent does
            // not supply.
            rdbtn.setLayoutParams(lp); //这一句不能省略~
            // The id equals the position, so the later check by child id selects the matching
            // city.
            rdbtn.setId(i);
            TextPaint paint1 = rdbtn.getPaint();
            paint1.setStyle(Paint.Style.FILL_AND_STROKE);
            paint1.setStrokeWidth(1);
            rdbtn.setText(dataList.get(i).cityName);
            int finalI = i;
            rdbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    index = finalI;
                    // With no callback, the tap updates index but leaves the popup open.
                    if (clickInterface != null) {
                        clickInterface.select(index);
                        cPopupWindow.dismiss();
                    }

                }
            });
            rg.addView(rdbtn, i);
        }
        // An index past the last button makes getChildAt return null; the exception is swallowed
        // and nothing stays checked. A negative index also leaves nothing checked.
        try {
            rg.clearCheck();
            if (index >= 0) {
                rg.check(rg.getChildAt(index).getId());
            }
        } catch (Exception e) {
        }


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
        // Anchored on the left, to match the left fade-in animation style.
        cPopupWindow.showAtLocation(emptyDialog, Gravity.LEFT, 0, 0);
    }

    @Override
    public void show() {
        super.show();
    }

    public interface ClickInterface {
        void select(int index);

    }
}
