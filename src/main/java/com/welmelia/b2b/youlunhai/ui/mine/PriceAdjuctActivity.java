/*
 * Lets the user pick between two price modes and submit the choice. httpData loads the current
 * mode (currType), the fixed amount moneyWholeOne and the extra amount moneyWholeTwo, then checks
 * the matching radio button. While the first option is not checked, onItem opens a popup of five
 * preset amounts from 100 to 500 that sets moneyWholeTwo. The right menu button calls updateData,
 * which rejects the second mode with no amount and sends the mode, plus the amount for mode 1.
 */
package com.welmelia.b2b.youlunhai.ui.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.welmelia.b2b.youlunhai.App;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.http.Http;
import com.welmelia.b2b.youlunhai.http.HttpListener;
import com.welmelia.b2b.youlunhai.ui.BaseActivity;
import com.welmelia.b2b.youlunhai.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PriceAdjuctActivity extends BaseActivity implements View.OnClickListener, RadioButton.OnCheckedChangeListener {

    /**
     * Holds the most recently opened popup so onClick can dismiss it after a preset is chosen.
     */
    private PopupWindow popupWindow;

    @BindView(R.id.tv_moneyWholeOne)
    TextView tv_moneyWholeOne;

    @BindView(R.id.tv_value)
    TextView tv_value;

    @BindView(R.id.rb_one)
    RadioButton rb_one;
    @BindView(R.id.rb_two)
    RadioButton rb_two;


    /**
     * Extra amount for the second mode; 0 means not set. Filled from the server, replaced by popup
     * choices, and checked and sent by updateData.
     */
    private int moneyWholeTwo = 0;

    @Override
    public int getLayout() {
        return R.layout.layout_mine_priceadjust;
    }

    @Override
    public void initViews() {
        viewTitle("价格调整");
        // Both buttons share one listener that keeps exactly one of them checked in code.
        rb_one.setOnCheckedChangeListener(this);
        rb_two.setOnCheckedChangeListener(this);
        viewRightMenu("提交", new OnRightClickListener() {
            @Override
            public void onClick() {
                updateData();
            }
        });
        httpData();
    }


    /**
     * Opens the preset popup only while rb_one is not checked; a fresh PopupWindow is built on
     * every call and replaces the field.
     */
    public void onItem(View v) {
        if (!rb_one.isChecked()) {
            popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            View view = LayoutInflater.from(this).inflate(R.layout.layout_pop_price_list, null);
            view.findViewById(R.id.btn1).setOnClickListener(this);
            view.findViewById(R.id.btn2).setOnClickListener(this);
            view.findViewById(R.id.btn3).setOnClickListener(this);
            view.findViewById(R.id.btn4).setOnClickListener(this);
            view.findViewById(R.id.btn5).setOnClickListener(this);
            popupWindow.setContentView(view);
            // The popup is anchored below the view passed to onItem.
            popupWindow.showAsDropDown(v);
        }
    }

    private void httpData() {
        showProgress();
        Map<String, String> param = new HashMap<>();
        param.put("userId", App.userBean.id);
        // On success rows is a JSON object; optInt yields 0 for any missing key.
        Http.get("http://b2b.shop.example/app//user/findAddMoneyInfo", param, new HttpListener() {
            @Override
            public void onReturn(int status, String msg, String rows) throws Exception {
                hideProgress();
                if (status == 200) {
                    LogUtil.e("==rows = " + rows);
                    JSONObject object = new JSONObject(rows);
                    int currType = object.optInt("currType");
                    int moneyWholeOne = object.optInt("moneyWholeOne");
                    tv_moneyWholeOne.setText(String.valueOf(moneyWholeOne));

                    moneyWholeTwo = object.optInt("moneyWholeTwo");
                    // 0 leaves the text empty and shows a hint; any other value shows with a plus
                    // sign, e.g. 300 becomes "+300".
                    if (moneyWholeTwo == 0){
                        tv_value.setHint("未设置");
                    }else{
                        tv_value.setText("+"+moneyWholeTwo);
                    }

                    // currType 1 selects the second option and any other value, including 0,
                    // selects the first; each setChecked call also runs onCheckedChanged.
                    if (currType == 1) {
                        rb_one.setChecked(false);
                        rb_two.setChecked(true);
                    } else {
                        rb_one.setChecked(true);
                        rb_two.setChecked(false);
                    }
                } else {
                    showSuccess(msg, new OnDialogListener() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
                }
            }
        });
    }


    /**
     * Each preset button sets the shown text and moneyWholeTwo together so they stay equal; any
     * click then closes the popup if it is open.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn1:
                tv_value.setText("+100");
                moneyWholeTwo = 100;
                break;
            case R.id.btn2:
                tv_value.setText("+200");
                moneyWholeTwo = 200;
                break;
            case R.id.btn3:
                tv_value.setText("+300");
                moneyWholeTwo = 300;
                break;
            case R.id.btn4:
                tv_value.setText("+400");
                moneyWholeTwo = 400;
                break;
            case R.id.btn5:
                tv_value.setText("+500");
                moneyWholeTwo = 500;
                break;
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * When a button becomes checked, its partner is unchecked so that one mode is selected.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.rb_one:
                if (b) {
                    rb_one.setChecked(true);
                    rb_two.setChecked(false);
                }
                rb_two.setChecked(false);
                break;
            case R.id.rb_two:
                if (b) {
                    rb_one.setChecked(false);
                    rb_two.setChecked(true);
                }
                break;
        }
    }

    private void updateData(){
        // The second mode needs a non-zero amount, e.g. choosing it right after a load that
        // returned 0 shows a toast and sends nothing.
        if (rb_two.isChecked() && moneyWholeTwo == 0){
            showToast("请设置加价");
            return;
        }
        Map<String,String> param = new HashMap<>();
        // 0 means the first mode; moneyWholeTwo is sent only with currType 1.
        int currType = 0;
        if (rb_two.isChecked()) {
            currType = 1;
            param.put("moneyWholeTwo",String.valueOf(moneyWholeTwo));
        }
        param.put("userId",App.userBean.id);
        param.put("currType",String.valueOf(currType));
        showProgress("提交中...");
        Http.get("http://b2b.shop.example/app//user/updateAddMoneyInfo", param, new HttpListener() {
            @Override
            public void onReturn(int status, String msg, String rows) throws Exception {
                hideProgress();
                if (status == 200) {
                    // Success shows a dialog that closes the screen on confirm; failure shows the
                    // server message and stays open.
                    showSuccess("提交成功", new OnDialogListener() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
                } else {
                    showToast(msg);
                }
            }
        });
    }

}
