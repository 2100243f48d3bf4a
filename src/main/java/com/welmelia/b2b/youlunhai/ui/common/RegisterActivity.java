/*
 * Runs a multi-step sign-up wizard on one screen by showing one of four panels, ll_reg1 to
 * ll_reg4, at a time. Choosing rb_agency sets type 1 and shows the company panel first, for four
 * steps. Choosing rb_no_agency sets type 2 and starts at the personal panel, for three steps. Each
 * onAgency handler checks its own fields and reveals the next panel; onAgency2 first waits for the
 * server to verify the SMS code. onFinish then posts all the collected fields, adding the company
 * ones only for type 1. onCode sends the code and drives a countdown on the code button, and
 * onAddress fills province, city and districe from a wheel dialog.
 */
package com.welmelia.b2b.youlunhai.ui.common;

import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.bean.AddressBean;
import com.welmelia.b2b.youlunhai.http.Http;
import com.welmelia.b2b.youlunhai.http.HttpListener;
import com.welmelia.b2b.youlunhai.listener.OnAddressChangeListener;
import com.welmelia.b2b.youlunhai.ui.BaseActivity;
import com.welmelia.b2b.youlunhai.util.LogUtil;
import com.welmelia.b2b.youlunhai.widget.AddressWheelDialog;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,CompoundButton.OnCheckedChangeListener{
    @BindView(R.id.ll_reg1)
    LinearLayout ll_reg1;
    @BindView(R.id.ll_reg2)
    LinearLayout ll_reg2;
    @BindView(R.id.ll_reg3)
    LinearLayout ll_reg3;
    @BindView(R.id.ll_reg4)
    LinearLayout ll_reg4;
    @BindView(R.id.rg_type)
    RadioGroup rg_type;
    @BindView(R.id.tv_step)
    TextView tv_step;
    @BindView(R.id.cb_phone)
    CheckBox cb_phone;
    @BindView(R.id.tv_pro_city_dis)
    TextView tv_pro_city_dis;
    /**
     * Starts at 1, so onFinish sends the company fields unless rb_no_agency has been checked.
     */
    private int type = 1;  //1或2
    /**
     * Stays null until the address dialog is confirmed; onAgency1 treats an empty province as no
     * address chosen.
     */
    private String province;
    private String city;
    private String districe;

    @Override
    public int getLayout() {
        return R.layout.layout_register;
    }

    @Override
    public void initViews() {
        viewTitle("注册");
        rg_type.setOnCheckedChangeListener(this);
        cb_phone.setOnCheckedChangeListener(this);
    }

    /**
     * Switching the path resets the wizard to that path's first panel. The step totals differ
     * because type 2 has no company panel.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        switch (id){
            case R.id.rb_agency:
                ll_reg1.setVisibility(View.VISIBLE);
                ll_reg2.setVisibility(View.GONE);
                ll_reg3.setVisibility(View.GONE);
                ll_reg4.setVisibility(View.GONE);
                viewTitle("注册 第1步");
                tv_step.setText("共4步");
                type = 1 ;
                break;
            case R.id.rb_no_agency:
                ll_reg1.setVisibility(View.GONE);
                ll_reg2.setVisibility(View.VISIBLE);
                ll_reg3.setVisibility(View.GONE);
                ll_reg4.setVisibility(View.GONE);
                viewTitle("注册 第1步");
                tv_step.setText("共3步");
                type = 2 ;
                break;
        }
    }

    /**
     * 下一步 1
     */
    @BindView(R.id.et_storeName)
    EditText et_storeName;
    @BindView(R.id.et_detail_address)
    EditText et_detail_address;
    /**
     * Only checks the fields and moves to the next panel; nothing is sent to the server until
     * onFinish.
     */
    public void onAgency1(View view){
        String storeName = et_storeName.getText().toString();
        if (TextUtils.isEmpty(storeName)){
            showToast("请输入公司名称");
        }else if (TextUtils.isEmpty(province)){
            showToast("请选择省市区");
        }else {
            String location = et_detail_address.getText().toString();
            if (TextUtils.isEmpty(location)){
                showToast("请输入详细地址");
            }else {
                ll_reg1.setVisibility(View.GONE);
                ll_reg2.setVisibility(View.VISIBLE);
                ll_reg3.setVisibility(View.GONE);
                ll_reg4.setVisibility(View.GONE);
                viewTitle("注册 第2步");
                // Hiding the type selector stops the path from changing once the company step is
                // done.
                rg_type.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 下一步 2
     */
    @BindView(R.id.et_realName)
    EditText et_realName;
    @BindView(R.id.et_loginAccount)
    EditText et_loginAccount;
    @BindView(R.id.et_code)
    EditText et_code;
    public void onAgency2(View view){
        String realName = et_realName.getText().toString();
        if (TextUtils.isEmpty(realName)){
            showToast("请输入姓名");
        }else {
            String loginAccount = et_loginAccount.getText().toString();
            if (TextUtils.isEmpty(loginAccount)){
                showToast("请输入手机号");
            }else if (!(loginAccount.startsWith("1") && loginAccount.length() == 11)){
                showToast("请输入合法的手机号");
            }else {
                String code = et_code.getText().toString();
                if (TextUtils.isEmpty(code)){
                    showToast("请输入验证码");
                }else {
                    Map<String,String> parma = new HashMap<>();
                    parma.put("phone",loginAccount);
                    parma.put("code",code);
                    showProgress("加载中...");

                    // The code is verified on the server before the password panel appears. On
                    // failure the user stays on this panel and sees the server's message.
                    Http.get("http://b2b.shop.example/app//user/checkPhoneCode", parma, new HttpListener() {
                        @Override
                        public void onReturn(int status, String msg, String rows) throws Exception {
                            hideProgress();
                            if (status==200){
                                // Panel 3 is step 3 on the agency path but step 2 on the other
                                // path, which has no company step.
                                viewTitle(type==1?"注册 第3步":"注册 第2步");
                                ll_reg1.setVisibility(View.GONE);
                                ll_reg2.setVisibility(View.GONE);
                                ll_reg3.setVisibility(View.VISIBLE);
                                ll_reg4.setVisibility(View.GONE);
                                // Also hidden here because type 2 users reach this panel without
                                // passing through onAgency1.
                                rg_type.setVisibility(View.GONE);
                            }else{
                                showToast(msg);
                            }
                        }
                    });
                }
            }
        }

    }

    /**
     * 下一步 3
     */
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_passwordSure)
    EditText et_passwordSure;
    public void onAgency3(View view){
        String password = et_password.getText().toString();
        if (TextUtils.isEmpty(password)){
            showToast("请设置密码");
        }else {
            String passwordSure = et_passwordSure.getText().toString();
            if (TextUtils.isEmpty(passwordSure)){
                showToast("请再次输入密码");
            }else if (!password.equals(passwordSure)){
                showToast("两次密码输入不一致");
            }else {
                ll_reg1.setVisibility(View.GONE);
                ll_reg2.setVisibility(View.GONE);
                ll_reg3.setVisibility(View.GONE);
                ll_reg4.setVisibility(View.VISIBLE);
                viewTitle(type==1?"注册 第4步":"注册 第3步");
            }
        }
    }
    /**
     * 完成
     */
    @BindView(R.id.et_weixin)
    EditText et_weixin;
    public void onFinish(View view){
        String weixin = et_weixin.getText().toString();
        if (TextUtils.isEmpty(weixin)){
            showToast("请输入微信号");
        }else {
            Map<String,String> par  = new HashMap<>();
            // For type 1 the company name, address and region are read again from their fields and
            // the stored region values at submit time.
            if (type ==1) {
                par.put("storeName", et_storeName.getText().toString());
                par.put("location", et_detail_address.getText().toString());
                par.put("province", province);
                par.put("city", city);
                par.put("districe", districe);
            }
             // Sent as the decimal string "1" or "2".
             par.put("type",type+"");
             par.put("realName",et_realName.getText().toString());
             par.put("loginAccount",et_loginAccount.getText().toString());
             par.put("password",et_password.getText().toString());
             par.put("passwordSure",et_passwordSure.getText().toString());
             // The code checked in step 2 is sent again with the registration request.
             par.put("code",et_code.getText().toString());
             par.put("weixin",weixin);
            showProgress("注册中...");
            Http.post("http://b2b.shop.example/app//user/registerUser", par, new HttpListener() {
                @Override
                public void onReturn(int status, String msg, String rows) throws Exception {
                    LogUtil.e("status = "+status);
                    LogUtil.e("rows = "+rows);
                    hideProgress();
                    if (status == 200){
                        showToast("注册成功!");
                        // Opens the success screen and finishes this one, so the wizard is removed
                        // from the back stack.
                        changeView(RegisterSuccessActivity.class);
                        finish();
                    }else {
                        showToast(msg);
                    }
                }
            });
        }
    }
    /**
     * 选择地址
     */
    public void onAddress(View view){
        // Each tap builds a new dialog. The stored region values change only when its confirm
        // callback runs.
        AddressWheelDialog dialog = new AddressWheelDialog(this);
        dialog.setOnAddressChangeListener(new OnAddressChangeListener() {
            @Override
            public void onAddressConfirm(AddressBean aProvince, AddressBean aCity, AddressBean aDistrict) {
                // Stores the data string of each chosen level and shows all three, separated by
                // spaces, in tv_pro_city_dis.
                province = aProvince.data;
                city = aCity.data;
                districe = aDistrict.data;
                tv_pro_city_dis.setText(province+" " + city + " " +districe);
            }
        });
        dialog.show();
    }
    /**
     * 是否显示密码
     */
    private boolean isPasswordView = false;
    private boolean isPasswordSureView = false;
    /**
     * Each password field has its own flag, so the two fields toggle independently, using the same
     * input-type pair as the modify-password screen.
     */
    public void onViewPassword(View view){
        isPasswordView = !isPasswordView;
        if (isPasswordView){
            et_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }else {
            et_password.setInputType(
                    InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        et_password.setSelection(et_password.getText().toString().length());
    }

    public void onViewPasswordSure(View view){
        isPasswordSureView = !isPasswordSureView;
        if (isPasswordSureView){
            et_passwordSure.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }else {
            et_passwordSure.setInputType(
                    InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        et_passwordSure.setSelection(et_passwordSure.getText().toString().length());
    }

    /**
     * 默认微信号跟手机号一致
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking the box copies the phone number as it is at that moment; later phone edits are
        // not followed. Unchecking clears the field, including any manual edits.
        if (isChecked){
            et_weixin.setText(et_loginAccount.getText().toString());
            et_weixin.setSelection(et_weixin.getText().toString().length());
        }else {
            et_weixin.setText("");
        }
    }


    /**
     * 获取验证码
     */
    private Handler mHandler = new Handler();
    @BindView(R.id.btn_code)
    Button btn_code;
    /**
     * Seconds left before the code button is enabled again.
     */
    private int seocend = 60;
    /**
     * Shows the count, decrements it and reposts itself every 1000 ms while positive. From 60 it
     * runs 60 times showing "60s" to "1s", then one more run re-enables the button.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (seocend>0) {
                btn_code.setEnabled(false);
                btn_code.setText(seocend + "s");
                seocend--;
                mHandler.postDelayed(runnable, 1000);
            }else{
                btn_code.setEnabled(true);
                btn_code.setText("获取");
                seocend = 90;
            }
        }
    };
    public void onCode(View view){
        String phone = et_loginAccount.getText().toString();
        if (TextUtils.isEmpty(phone)){
            showToast("请输入手机号");
        }else if (phone.length()!=11 || !phone.startsWith("1")){
            showToast("请输入合法手机号");
        }else {
            Map<String ,String>params = new HashMap<String, String>();
            params.put("phone",phone);
            // Registration asks for a code with type "1".
            params.put("type","1");
            showProgress("发送验证码中...");
            Http.get("http://b2b.shop.example/app//user/sendPhoneCode",params,new HttpListener(){
                @Override
                public void onReturn(int status, String msg, String rows) throws Exception {
                    hideProgress();
                    if (status == 200){
                        showToast("验证码已发送");
                        // The countdown starts only after a successful send.
                        mHandler.post(runnable);
                    }else{
                        showToast(msg);
                    }
                }
            });
        }
    }
}
