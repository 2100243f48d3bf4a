/*
 * Runs a registration form whose visible sections, and the data it sends, depend on the role
 * picked in rg_type. setListener wires role switching, copying the phone into et_weiacc, and
 * per-field check icons. onClick sends button presses to getCode, register, the protocol screen or
 * a city picker, and the picker's choice is kept in the fields ending in 1. register validates in
 * a fixed order, copies the picker's choice into the values sent, and posts one request; role "3"
 * stores session values in sp on success, while other roles open RegisterSuccessActivity.
 * tv_send_code's countdown starts on a successful code send and is released in onDestroy.
 */
package com.welmelia.b2b.youlunhai.ui.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.framework.BaseActivity;
import com.welmelia.b2b.youlunhai.framework.UIManager;
import com.welmelia.b2b.youlunhai.ui.common.RegisterSuccessActivity;
import com.welmelia.b2b.youlunhai.framework.customview.TimeButton;
import com.welmelia.b2b.youlunhai.network.HttpUtil;
import com.welmelia.b2b.youlunhai.network.request.RequestLogin;
import com.welmelia.b2b.youlunhai.network.response.BaseRsponse;
import com.welmelia.b2b.youlunhai.network.response.RsponseBean;
import com.welmelia.b2b.youlunhai.ui.activity.user.ProtocolActivity;
import com.welmelia.b2b.youlunhai.utils.RSAUtil;
import com.welmelia.b2b.youlunhai.utils.StringUtil;
import com.welmelia.b2b.youlunhai.utils.VerifyCheck;
import com.welmelia.b2b.youlunhai.widget.CitySelectPopWindow;

public class RegisterActivity extends BaseActivity {

    @Bind(R.id.et_pwd) EditText et_pwd;
    @Bind(R.id.et_pwd2) EditText et_pwd2;
    @Bind(R.id.et_code) EditText et_code;
    @Bind(R.id.cb_agree) CheckBox cb_agree;
    @Bind(R.id.tv_ensure) TextView tv_register;
    @Bind(R.id.tv_send_code) TimeButton tv_send_code;
    @Bind(R.id.ll_company) LinearLayout ll_company;
    @Bind(R.id.ll_company_name) LinearLayout ll_company_name;
    @Bind(R.id.et_comname) EditText et_comname;
    @Bind(R.id.tv_star) TextView tv_star;
    @Bind(R.id.iv_comname) ImageView iv_comname;
    @Bind(R.id.tv_comadd) TextView tv_comadd;
    @Bind(R.id.et_comadddetail) EditText et_comadddetail;
    @Bind(R.id.iv_comadd) ImageView iv_comadd;

    @Bind(R.id.rg_type) RadioGroup rg_type;

    @Bind(R.id.tv_person) TextView tv_person;
    @Bind(R.id.ll_name) LinearLayout ll_name;
    @Bind(R.id.et_name) EditText et_name;
    @Bind(R.id.iv_name) ImageView iv_name;
    @Bind(R.id.et_phone) EditText et_phone;
    @Bind(R.id.iv_code) ImageView iv_code;
    @Bind(R.id.iv_pwd) ImageView iv_pwd;
    @Bind(R.id.iv_pwd2) ImageView iv_pwd2;

    @Bind(R.id.iv_weiacc) ImageView iv_weiacc;
    @Bind(R.id.iv_comadddetail) ImageView iv_comadddetail;
    @Bind(R.id.et_weiacc) EditText et_weiacc;

    @Bind(R.id.sv_view) ScrollView sv_view;

    @Bind(R.id.ll_weiacc) LinearLayout ll_weiacc;
    @Bind(R.id.cb_weiacc) CheckBox cb_weiacc;

    /**
     * Role code sent with the registration. It starts as "3", matching rb1, and only the rg_type
     * listener changes it. register branches on it both for validation and for how the response is
     * handled.
     */
    String role = "3";
    /**
     * register fills these from the inputs just before building the request and reassigns them on
     * every attempt. For role "3" the optional ones are set to null.
     */
    String storeName, location, realName, loginAccount, password, passwordSure, code, weixin;
    /**
     * Address values actually sent. register copies them from the fields ending in 1 only for
     * roles other than "3".
     */
    private String provinceId, cityId, districtId;
    private String province, city, district;
    /**
     * Latest city picker selection. The CitySelectPopWindow callback writes them, and they are
     * passed into the next picker that is opened.
     */
    private String provinceId1, cityId1, districtId1;
    private String province1, city1, district1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_register);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // TimeButton receives the saved state and the phone field. Its countdown is started later,
        // from getCode's success path.
        tv_send_code.onCreate(savedInstanceState);
        tv_send_code.setEt(et_phone);
        // The agreement box starts checked, so register's final check passes unless the user
        // unchecks it.
        cb_agree.setChecked(true);
    }

    @Override
    protected void setListener() {
        rg_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch sets role and shows or hides the company, name and account groups.
                // For example, choosing rb3 sets role "2", hides ll_company_name, and shows
                // ll_company, ll_name and ll_weiacc.
                switch (checkedId) {
                    case R.id.rb1:
                        role = "3";
                        ll_company.setVisibility(View.GONE);
                        ll_company_name.setVisibility(View.VISIBLE);
                        ll_name.setVisibility(View.GONE);
                        ll_weiacc.setVisibility(View.GONE);
                        // rb1 does not touch tv_star, so tv_star keeps whatever visibility rb2 or
                        // rb3 last gave it.
                        tv_person.setText("");
                        break;
                    case R.id.rb2:
                        role = "1";
                        ll_company.setVisibility(View.VISIBLE);
                        ll_company_name.setVisibility(View.VISIBLE);
                        ll_name.setVisibility(View.VISIBLE);
                        ll_weiacc.setVisibility(View.VISIBLE);
                        tv_person.setText("个人资料");
                        tv_star.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb3:
                        role = "2";
                        ll_company.setVisibility(View.VISIBLE);
                        ll_company_name.setVisibility(View.GONE);

                        tv_star.setVisibility(View.VISIBLE);
                        ll_name.setVisibility(View.VISIBLE);
                        ll_weiacc.setVisibility(View.VISIBLE);
                        tv_person.setText("个人资料");
                        break;
                    default:
                        break;
                }
                // Returns the form to its top after sections appear or disappear.
                sv_view.smoothScrollTo(0, 0);
            }
        });

        cb_weiacc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking copies the phone into et_weiacc and disables it. With an empty phone
                // the box is unchecked again, which re-enters this listener with false and clears
                // et_weiacc.
                if (isChecked) {
                    if (et_phone.getText().toString().length() > 0) {
                        // The copy is taken once. Later edits to et_phone do not update et_weiacc
                        // while the box stays checked.
                        et_weiacc.setText(et_phone.getText().toString());
                        et_weiacc.setEnabled(false);
                    }
                    else {
                        cb_weiacc.setChecked(false);
                        showToast("请输入手机号");
                    }
                }
                else {
                    et_weiacc.setText("");
                    et_weiacc.setEnabled(true);
                }
            }
        });

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit resets the text colour, which getCode and register turn orange after a
                // format failure.
                et_phone.setTextColor(getResources().getColor(R.color.black));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        setTextListen(et_comname, iv_comname);
        setTextListen(et_comadddetail, iv_comadddetail);
        setTextListen(et_code, iv_code);
        setTextListen(et_name, iv_name);
        setTextListen(et_weiacc, iv_weiacc);
        // tv_comadd is a plain TextView, so its icon follows whatever text is set on it, not only
        // typed input.
        setTextListen(tv_comadd, iv_comadd);

        // et_code already has a setTextListen watcher, and this one is added after it, so it runs
        // second and wins. For example, with 2 characters the first watcher shows iv_code and this
        // one hides it again; from 4 characters on it stays visible.
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() >= 4) {
                    iv_code.setVisibility(View.VISIBLE);
                }
                else {
                    iv_code.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The icon appears from 6 characters on. register itself does not enforce this
                // length.
                if (s.length() >= 6) {
                    iv_pwd.setVisibility(View.VISIBLE);
                }
                else {
                    iv_pwd.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_pwd2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shown only when both passwords have at least 6 characters and are equal. An edit
                // to et_pwd alone does not re-run this check, so the icon can stay visible after
                // et_pwd changes.
                if (s.length() < 6 || et_pwd.getText().toString().length() < 6 || !s.toString().equals(et_pwd.getText().toString())) {
                    iv_pwd2.setVisibility(View.INVISIBLE);
                }
                else {
                    iv_pwd2.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * Shows iv whenever tv has any text, and hides it with INVISIBLE when tv is empty, so the icon
     * keeps its layout space.
     */
    private void setTextListen(TextView tv, final ImageView iv) {
        tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    iv.setVisibility(View.VISIBLE);
                }
                else {
                    iv.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * Dispatches on the view id. Only the five ids listed here reach this method through the
     * binder, and other ids fall through unhandled.
     */
    @OnClick({R.id.tv_agree, R.id.tv_back, R.id.tv_comadd, R.id.tv_ensure, R.id.tv_send_code})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                hideKeyboard();
                finish();
                break;
            case R.id.tv_agree:
                hideKeyboard();
                Bundle bundle = new Bundle();
                bundle.putString("h5_url", "1");
                UIManager.turnToAct(getContext(), ProtocolActivity.class, bundle);
                break;
            case R.id.tv_send_code:
                hideKeyboard();
                getCode();
                break;
            case R.id.tv_comadd:
                // A new picker is built on every click, seeded with the last selected ids. Its
                // callback stores the ids and names in the fields ending in 1, which register
                // reads later.
                CitySelectPopWindow citySelectPopWindow = new CitySelectPopWindow(getContext(), tv_comadd, provinceId1, cityId1, districtId1, new CitySelectPopWindow.CityClickItem() {
                    @Override
                    public void item(String p, String c, String d, String p1, String c1, String d1) {
                        provinceId1 = p;
                        cityId1 = c;
                        districtId1 = d;
                        province1 = p1;
                        city1 = c1;
                        district1 = d1;
                    }
                });
                citySelectPopWindow.show();
                break;
            case R.id.tv_ensure:
                hideKeyboard();
                register();
                break;
        }
    }

    private void getCode() {
        // The checks run in order: an empty phone first, then the format through
        // VerifyCheck.isMobileNO, whose failure also turns the number orange. Only then is a
        // request sent.
        if (StringUtil.isEmpty(et_phone.getText().toString())) {
            showToast("请输入手机号");
            return;
        }
        if (!VerifyCheck.isMobileNO(et_phone.getText().toString())) {
            showToast("手机号码格式错误");
            et_phone.setTextColor(getResources().getColor(R.color.orange));
            return;
        }

        RequestLogin beanRequest = new RequestLogin(et_phone.getText().toString(), "1");
        HttpUtil.ResponseCallback<BaseRsponse> callback = new HttpUtil.ResponseCallback<BaseRsponse>() {
            @Override
            public void onFailure(int responseCode, Exception e) {
            }

            @Override
            public void onSuccess(int responseCode, BaseRsponse obj, String results) {
                // Only status 200 starts the countdown, calling initTimer and then init. Other
                // statuses show the server's msg, and onFailure does nothing, so the button stays
                // usable.
                if (obj.status == 200) {
                    showToast("发送验证码成功");
                    tv_send_code.initTimer();
                    tv_send_code.init();
                }
                else
                    showToast(obj.msg);
            }
        };
        HttpUtil.post(getContext(), "https://www.shop.example/api/user/sendPhoneCode", beanRequest, true, callback);
    }

    private void register() {
        // The shared checks stop at the first failure with a toast. For example, a valid phone
        // with an empty code stops at the code check before the passwords are read. Whether the
        // two passwords are equal is not checked here.
        if (StringUtil.isEmpty(et_phone.getText().toString())) {
            showToast("请输入手机号");
            return;
        }
        if (!VerifyCheck.isMobileNO(et_phone.getText().toString())) {
            showToast("手机号码格式错误");
            et_phone.setTextColor(getResources().getColor(R.color.orange));
            return;
        }
        if (StringUtil.isEmpty(et_code.getText().toString())) {
            showToast("请输入验证码");
            return;
        }
        if (StringUtil.isEmpty(et_pwd.getText().toString())) {
            showToast("请输入密码");
            return;
        }
        if (StringUtil.isEmpty(et_pwd2.getText().toString())) {
            showToast("请输入确认密码");
            return;
        }
        // These values are captured only after all the shared checks have passed.
        loginAccount = et_phone.getText().toString();
        password = et_pwd.getText().toString();
        passwordSure = et_pwd2.getText().toString();
        code = et_code.getText().toString();
        // Role "3" sends no store, address, name or account. Nulling them also clears any values
        // an earlier attempt under another role left behind.
        if (role.equals("3")) {
            storeName = null;
            location = null;
            realName = null;
            weixin = null;
            provinceId = null;
            cityId = null;
            districtId = null;
            province = null;
            city = null;
            district = null;
        }
        else {
            // storeName stays null for role "2", because only role "1" asks for a company name.
            storeName = null;
            if (role.equals("1")) {
                if (StringUtil.isEmpty(et_comname.getText().toString())) {
                    showToast("请输入公司名称");
                    return;
                }
                storeName = et_comname.getText().toString();
            }

            // The address check reads tv_comadd's text, but the ids and names sent come from the
            // picker fields, which stay null if the picker callback never ran.
            if (StringUtil.isEmpty(tv_comadd.getText().toString())) {
                showToast("请选择地址");
                return;
            }
            provinceId = provinceId1;
            cityId = cityId1;
            districtId = districtId1;
            province = province1;
            city = city1;
            district = district1;

            location = null;
            if (StringUtil.isEmpty(et_comadddetail.getText().toString())) {
                showToast("请输入具体地址");
                return;
            }
            location = et_comadddetail.getText().toString();

            if (StringUtil.isEmpty(et_name.getText().toString())) {
                showToast("请输入真实姓名");
                return;
            }
            realName = et_name.getText().toString();

            if (StringUtil.isEmpty(et_weiacc.getText().toString())) {
                showToast("请输入微信号");
                return;
            }
            weixin = et_weiacc.getText().toString();
        }
        // The agreement is checked last, so a missing field is reported before an unchecked
        // agreement.
        if (!cb_agree.isChecked()) {
            showToast("请勾选协议");
            return;
        }
        // Both passwords go through RSAUtil.encrypt; every other value is sent as entered.
        RequestLogin request = new RequestLogin(role, storeName, province, city, district, provinceId, cityId, districtId, location,
                                                realName, loginAccount, RSAUtil.encrypt(password), RSAUtil.encrypt(passwordSure), code, weixin);

        // All roles post to the same endpoint; only the response type and the success handling
        // differ.
        if (role.equals("3")) {
            HttpUtil.ResponseCallback<RsponseBean> callback = new HttpUtil.ResponseCallback<RsponseBean>() {
                @Override
                public void onFailure(int responseCode, Exception e) {
                }

                @Override
                public void onSuccess(int responseCode, RsponseBean obj, String results) {
                    if (obj.status == 200) {
                        // On success, stores the phone and the returned session values in sp and
                        // sets both change flags before closing, instead of opening the success
                        // screen.
                        sp.putString("phone", et_phone.getText().toString());
                        sp.putString("token", obj.rows.token);
                        sp.putString("userId", obj.rows.id);
                        sp.putString("role", obj.rows.role);
                        sp.putString("classLevel", obj.rows.classLevel);
                        sp.putBoolean("LOGINCHANGEO", true);
                        sp.putBoolean("LOGINCHANGEV", true);
                        finish();
                    }
                    else {
                        showToast(obj.msg);
                    }
                }
            };
            HttpUtil.post(getContext(), "https://www.shop.example/api/user/registerUser", request, true, callback);
        }
        else {
            HttpUtil.ResponseCallback<BaseRsponse> callback = new HttpUtil.ResponseCallback<BaseRsponse>() {
                @Override
                public void onFailure(int responseCode, Exception e) {
                }

                @Override
                public void onSuccess(int responseCode, BaseRsponse obj, String results) {
                    // Roles other than "3" open RegisterSuccessActivity and close this screen
                    // without storing anything.
                    if (obj.status == 200) {
                        UIManager.turnToAct(getContext(), RegisterSuccessActivity.class);
                        finish();
                    }
                    else {
                        showToast(obj.msg);
                    }
                }
            };
            HttpUtil.post(getContext(), "https://www.shop.example/api/user/registerUser", request, true, callback);
        }
    }

    @Override
    public void onNetChanged(boolean isConnected, boolean isAvailable) {

    }

    @Override
    protected void onDestroy() {
        // Releases the countdown before the base class tears the activity down.
        tv_send_code.onDestroy();
        super.onDestroy();
    }


}
