/*
 * Opens a left-side popup of five order-status filters over a dimmed, empty dialog, and shows each
 * filter with an order count fetched from the server. The caller calls show(). The dialog's show
 * listener then builds the popup in initPop, so emptyDialog is attached to a window before it
 * anchors the popup. Tapping a row turns it into a status code, reports it through ClickInterface
 * and closes the popup. The popup's dismiss listener then closes the dialog 300 ms later.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.network.HttpUtil;
import com.welmelia.b2b.youlunhai.network.request.BaseRequest;
import com.welmelia.b2b.youlunhai.network.response.RsponseBean;
import com.welmelia.b2b.youlunhai.utils.StatusBarUtil;
import com.welmelia.b2b.youlunhai.utils.ToastUtil;

public class OrderStatusPopView extends Dialog implements View.OnClickListener {
    View emptyDialog;//空白对话框界面
    Activity mContext;//父窗体
    MyPopWindow cPopupWindow;
    View view;

    /**
     * These start with the layout's text and receive the server counts in getData, in row order.
     */
    TextView tv_num1, tv_num2, tv_num3, tv_num4, tv_num5;//数字
    CheckBox cb_check1, cb_check2, cb_check3, cb_check4, cb_check5;//选中
    LinearLayout ll_item1, ll_item2, ll_item3, ll_item4, ll_item5;
    //回调
    private ClickInterface clickInterface;

    /**
     * Holds the filter code: "" for row 1 and "0" to "3" for rows 2 to 5. The constructor sets it,
     * initPop reads it to pre-check a box, and onClick overwrites it.
     */
    String type;

    public void setClickInterface(ClickInterface clickInterface) {
        this.clickInterface = clickInterface;
    }


    @Override
    public void onClick(View v) {
        // If the id matches no row, type keeps its previous value and that value is still
        // reported.
        switch (v.getId()) {
            case R.id.ll_item1:
                type = "";
                break;
            case R.id.ll_item2:
                type = "0";
                break;
            case R.id.ll_item3:
                type = "1";
                break;
            case R.id.ll_item4:
                type = "2";
                break;

            case R.id.ll_item5:
                type = "3";
                break;
        }
        if (clickInterface != null) {
            clickInterface.select(type);
        }
        // This fires the popup's dismiss listener, which in turn closes the dialog after 300 ms.
        cPopupWindow.dismiss();
    }


    public interface ClickInterface {
        void select(String type);
    }

    /**
     * Constructing does not show anything; the popup is built only when show() is called.
     */
    public OrderStatusPopView(Activity context, String type, ClickInterface clickInterface) {
        super(context, R.style.TranslucentTheme);
        mContext = context;
        this.clickInterface = clickInterface;
        this.type = type;
        initDialog(context);
    }

    /**
     * Dims the activity behind at 0.5 and uses the inflated empty layout as content. Touching
     * outside cancels the dialog.
     */
    public void initDialog(Activity context) {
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


    /**
     * Runs on every show, so the views, check state and counts are rebuilt fresh each time the
     * dialog opens.
     */
    public void initPop() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.view_pop_order_status, null);
        cPopupWindow = new MyPopWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        tv_num1 = (TextView) view.findViewById(R.id.tv_num1);
        tv_num2 = (TextView) view.findViewById(R.id.tv_num2);
        tv_num3 = (TextView) view.findViewById(R.id.tv_num3);
        tv_num4 = (TextView) view.findViewById(R.id.tv_num4);
        tv_num5 = (TextView) view.findViewById(R.id.tv_num5);

        cb_check1 = (CheckBox) view.findViewById(R.id.cb_check1);
        cb_check2 = (CheckBox) view.findViewById(R.id.cb_check2);
        cb_check3 = (CheckBox) view.findViewById(R.id.cb_check3);
        cb_check4 = (CheckBox) view.findViewById(R.id.cb_check4);
        cb_check5 = (CheckBox) view.findViewById(R.id.cb_check5);

        ll_item1 = (LinearLayout) view.findViewById(R.id.ll_item1);
        ll_item2 = (LinearLayout) view.findViewById(R.id.ll_item2);
        ll_item3 = (LinearLayout) view.findViewById(R.id.ll_item3);
        ll_item4 = (LinearLayout) view.findViewById(R.id.ll_item4);
        ll_item5 = (LinearLayout) view.findViewById(R.id.ll_item5);

        // All boxes are cleared first, so only the box matching type ends up checked. For example,
        // type "2" checks cb_check4, and a code matching no row leaves all five unchecked.
        cb_check1.setChecked(false);
        cb_check2.setChecked(false);
        cb_check3.setChecked(false);
        cb_check4.setChecked(false);
        cb_check5.setChecked(false);

        if (type.equals("")) {
            cb_check1.setChecked(true);
        } else if (type.equals("0")) {
            cb_check2.setChecked(true);
        } else if (type.equals("1")) {
            cb_check3.setChecked(true);
        } else if (type.equals("2")) {
            cb_check4.setChecked(true);
        } else if (type.equals("3")) {
            cb_check5.setChecked(true);
        }

        DisplayMetrics d = this.getContext().getResources().getDisplayMetrics(); // 屏幕宽度
        // Multiplying before dividing keeps integer precision; a 1080 px screen gives 1080*16/25 =
        // 691 px.
        cPopupWindow.setWidth(d.widthPixels * 16 / 25); // 宽度
        // This replaces the WRAP_CONTENT height passed to the constructor.
        cPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT); // 高度
        cPopupWindow.setFocusable(true);
        cPopupWindow.setOutsideTouchable(true);
        cPopupWindow.update();

        // A semi-transparent black background is set on the popup.
        ColorDrawable dw = new ColorDrawable(0x90000000);
        cPopupWindow.setBackgroundDrawable(dw);
        cPopupWindow.setAnimationStyle(R.style.AnimationFadeLeft);
        ll_item1.setOnClickListener(this);
        ll_item2.setOnClickListener(this);
        ll_item3.setOnClickListener(this);
        ll_item4.setOnClickListener(this);
        ll_item5.setOnClickListener(this);

        // The request is asynchronous, so the popup shows at once and the count views fill in when
        // the response arrives.
        getData();
        cPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The Handler is bound to the thread running onDismiss, so the delayed dismiss()
                // runs on that same thread.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        dismiss();//清理资源
                    }
                }, 300);
            }
        });
        cPopupWindow.showAtLocation(emptyDialog, Gravity.LEFT, 0, 0);
    }

    /**
     * Posts an empty BaseRequest. A status of 200 writes countAll, countTwo, countReserve,
     * countSure and countCancel into tv_num1 to tv_num5; any other status shows obj.msg as a short
     * toast.
     */
    private void getData() {
        BaseRequest request = new BaseRequest();
        HttpUtil.post(mContext, "https://www.cruise-portal.example/api/order/findOrderCount", request, false, new HttpUtil.ResponseCallback<RsponseBean>() {
            @Override
            public void onSuccess(int ResponseCode, RsponseBean obj, String results) {
                if (obj.status == 200) {
                    int a = obj.rows.countAll;
                    int b = obj.rows.countTwo;
                    int c = obj.rows.countReserve;

                    int d = obj.rows.countSure;
                    int e = obj.rows.countCancel;

                    tv_num1.setText(a + "");
                    // Zero still shows as "0"; only a negative count hides its view.
                    tv_num1.setVisibility(a >= 0 ? View.VISIBLE : View.GONE);
                    tv_num2.setText(b + "");
                    tv_num2.setVisibility(b >= 0 ? View.VISIBLE : View.GONE);
                    tv_num3.setText(c + "");
                    tv_num3.setVisibility(c >= 0 ? View.VISIBLE : View.GONE);
                    tv_num4.setText(d + "");
                    tv_num4.setVisibility(d >= 0 ? View.VISIBLE : View.GONE);
                    tv_num5.setText(e + "");
                    tv_num5.setVisibility(e >= 0 ? View.VISIBLE : View.GONE);
                } else {
                    ToastUtil.showShortToast(mContext, obj.msg);
                }
            }

            @Override
            public void onFailure(int ResponseCode, Exception e) {

            }
        });
    }


    @Override
    public void show() {
        super.show();
    }
}
