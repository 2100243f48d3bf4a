/*
 * Shows the logged-in user's profile and lets them edit it. The stored role picks one of three
 * layouts and also decides which fields update() requires. processLogic calls getInfo, which fills
 * the inputs and the pending address fields (the ones ending in 1) from the server. tv_edit
 * switches type from 0 (view) to 1 (edit) and enables the inputs. A second tap calls update, which
 * validates, copies the pending address into the submitted fields and posts; on status 200 it
 * returns the screen to view mode. The city popup writes only the pending fields, so a new address
 * reaches the request only through update.
 */
package com.welmelia.b2b.youlunhai.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.framework.BaseActivity;
import com.welmelia.b2b.youlunhai.framework.UIManager;
import com.welmelia.b2b.youlunhai.network.HttpUtil;
import com.welmelia.b2b.youlunhai.network.request.RequestLogin;
import com.welmelia.b2b.youlunhai.network.response.BaseRsponse;
import com.welmelia.b2b.youlunhai.network.response.RsponseBean;
import com.welmelia.b2b.youlunhai.ui.activity.login.ForgetPwdActivity;
import com.welmelia.b2b.youlunhai.utils.StringUtil;
import com.welmelia.b2b.youlunhai.widget.CitySelectPopWindow;

public class UserInfoActivity extends BaseActivity {

    @Bind(R.id.et_comname)
    EditText et_comname;
    @Bind(R.id.tv_comadd)
    TextView tv_comadd;
    @Bind(R.id.et_comadddetail)
    EditText et_comadddetail;
    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.et_weiacc)
    EditText et_weiacc;
    @Bind(R.id.ll_modpwd)
    LinearLayout ll_modpwd;
    @Bind(R.id.cb_weiacc)
    CheckBox cb_weiacc;
    @Bind(R.id.tv_edit_cancel)
    TextView tv_edit_cancel;
    @Bind(R.id.tv_edit)
    TextView tv_edit;
    /**
     * Screen mode: 0 is read-only and 1 is editing. Only tv_edit sets it to 1; cancel and a
     * successful update set it back to 0.
     */
    int type = 0;
    /**
     * Defaults to "3" but is overwritten in setContentLayout. Any role other than "3" takes the
     * store branch of update, and only "1" also requires a company name.
     */
    String role = "3";
    @Bind(R.id.tv_back)
    TextView tv_back;

    /**
     * Submitted address, written only in update just before the request is built.
     */
    private String provinceId, cityId, districtId;
    private String province, city, district;
    /**
     * Pending address, loaded by getInfo (empty strings when the server has none) and replaced by
     * the city popup's callback.
     */
    private String provinceId1, cityId1, districtId1;
    private String province1, city1, district1;
    /**
     * Values passed to the update request. Fields that do not apply to the role are left null.
     */
    String storeName, location, realName, weixin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentLayout() {
        // Role "1" and "2" each get their own layout, and every other value gets the default one.
        // All three must hold every id the binder requires.
        if(sp.getString("role").equals("1")){
            setContentView(R.layout.activity_userinfo1);
        }else if(sp.getString("role").equals("2")){
            setContentView(R.layout.activity_userinfo2);
        }else {
            setContentView(R.layout.activity_userinfo);
        }
        role = sp.getString("role");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Phone and company name are disabled here and are never re-enabled, because setEnable
        // leaves them out. Their values come only from getInfo.
        et_phone.setEnabled(false);
        et_comname.setEnabled(false);
        setEnable(false);
    }

    @Override
    protected void setListener() {
        // Checking the box copies the phone number into the WeChat field and locks it, so both
        // submit the same value. Unchecking clears the field and unlocks it.
        cb_weiacc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (et_phone.getText().toString().length() > 0) {
                        et_weiacc.setText(et_phone.getText().toString());
                        et_weiacc.setEnabled(false);
                    } else {
                        // Unchecking here runs this listener again with isChecked false, which
                        // also clears et_weiacc and re-enables it.
                        cb_weiacc.setChecked(false);
                        showToast("请输入手机号");
                    }
                } else {
                    et_weiacc.setText("");
                    et_weiacc.setEnabled(true);
                }
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        getInfo();
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }


    /**
     * Toggles only the inputs editable in edit mode. The checkbox is included so it cannot change
     * the WeChat field in view mode.
     */
    private void setEnable(boolean b) {
        et_comadddetail.setEnabled(b);
        tv_comadd.setEnabled(b);
        et_name.setEnabled(b);
        cb_weiacc.setEnabled(b);
    }

    @OnClick({R.id.ll_modpwd, R.id.tv_back, R.id.tv_comadd, R.id.tv_edit_cancel, R.id.tv_edit})
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_back:
                hideKeyboard();
                finish();
                break;

            case R.id.ll_modpwd:
                Bundle bundle = new Bundle();
                bundle.putString("phone", et_phone.getText().toString());
                bundle.putBoolean("enable", false);
                // Opens the password screen with the current phone number and the flag "enable"
                // set to false.
                UIManager.turnToAct(getContext(), ForgetPwdActivity.class, bundle);
                break;

            case R.id.tv_comadd:
                // The popup is seeded with the pending ids so it can start from the current
                // selection. It is also handed tv_comadd, whose text update() later checks to
                // decide whether an address has been chosen.
                CitySelectPopWindow pop = new CitySelectPopWindow(getContext(), tv_comadd, provinceId1, cityId1, districtId1, new CitySelectPopWindow.CityClickItem() {
                    @Override
                    public void item(String provinceId, String cityId, String districtId, String province, String city, String district) {
                        provinceId1 = provinceId;
                        cityId1 = cityId;
                        districtId1 = districtId;
                        province1 = province;
                        city1 = city;
                        district1 = district;
                    }
                });
                pop.show();
                break;

            // Returns to view mode without restoring edited text or the pending address. Those
            // stay as they are until getInfo runs again.
            case R.id.tv_edit_cancel:
                type = 0;
                tv_edit.setText("编辑");
                tv_edit_cancel.setVisibility(View.GONE);
                tv_back.setVisibility(View.VISIBLE);
                ll_modpwd.setVisibility(View.VISIBLE);
                setEnable(false);
                break;

            case R.id.tv_edit:
                if (type == 0) {
                    type = 1;
                    tv_edit.setText("完成");
                    tv_edit_cancel.setVisibility(View.VISIBLE);
                    tv_back.setVisibility(View.GONE);
                    ll_modpwd.setVisibility(View.GONE);
                    setEnable(true);
                } else {
                    // In edit mode the second tap submits. The screen stays in edit mode unless
                    // the server answers with status 200.
                    update();
                }
                break;
        }
    }

    private void update() {
        // Role "3" sends only the real name, so every store and address field is nulled. This
        // stops values from an earlier run from reaching the request.
        if (role.equals("3")) {
            storeName = null;
            location = null;
            weixin = null;
            provinceId = null;
            cityId = null;
            districtId = null;
            province = null;
            city = null;
            district = null;
            if (!StringUtil.isEmpty(et_name.getText().toString())) {
                realName = et_name.getText().toString();
            } else {
                showToast("请输入真实姓名");
                return;
            }
        } else {
            // Validation stops at the first empty field, in this order: company name (role "1"
            // only), address, detail address, real name, WeChat. Each failure shows a prompt and
            // sends nothing.
            storeName = null;
            if (role.equals("1")) {
                if (!StringUtil.isEmpty(et_comname.getText().toString())) {
                    storeName = et_comname.getText().toString();
                } else {
                    showToast("请输入公司名称");
                    return;
                }
            }
            // Address presence is judged by the label text, not the ids. For example, if getInfo
            // found no provinceId, it cleared the label, so update halts here until a popup
            // selection fills the label.
            if (!StringUtil.isEmpty(tv_comadd.getText().toString())) {
                provinceId = provinceId1;
                cityId = cityId1;
                districtId = districtId1;
                province = province1;
                city = city1;
                district = district1;
            } else {
                showToast("请选择地址");
                return;
            }
            if (!StringUtil.isEmpty(et_comadddetail.getText().toString())) {
                location = et_comadddetail.getText().toString();
            } else {
                showToast("请输入具体地址");
                return;
            }
            if (!StringUtil.isEmpty(et_name.getText().toString())) {
                realName = et_name.getText().toString();
            } else {
                showToast("请输入真实姓名");
                return;
            }
            if (!StringUtil.isEmpty(et_weiacc.getText().toString())) {
                weixin = et_weiacc.getText().toString();
            } else {
                showToast("请输入微信号");
                return;
            }
        }
        // Arguments are positional, so their order must match the constructor of RequestLogin.
        RequestLogin request = new RequestLogin(storeName, province, city, district, provinceId,
                cityId, districtId, location, realName, weixin);
        HttpUtil.post(getContext(), "https://www.b2b-host.example/api/user/updateCurrCustomerinfo", request, true, new HttpUtil.ResponseCallback<BaseRsponse>() {
            @Override
            public void onFailure(int ResponseCode, Exception e) {

            }

            @Override
            public void onSuccess(int ResponseCode, BaseRsponse obj, String results) {
                // On success the UI is reset exactly as tv_edit_cancel resets it. Any other status
                // shows the server's message and keeps edit mode.
                if (obj.status == 200) {
                    showToast("修改成功");
                    type = 0;
                    tv_edit.setText("编辑");
                    tv_edit_cancel.setVisibility(View.GONE);
                    tv_back.setVisibility(View.VISIBLE);
                    ll_modpwd.setVisibility(View.VISIBLE);
                    setEnable(false);
                } else {
                    showToast(obj.msg);
                }
            }
        });
    }

    private void getInfo() {
        RequestLogin request = new RequestLogin();
        // Sends an empty request; the server identifies the current customer by itself.
        HttpUtil.post(getContext(), "https://www.b2b-host.example/api/user/findCurrCustomerinfo", request, true, new HttpUtil.ResponseCallback<RsponseBean>() {
            @Override
            public void onFailure(int ResponseCode, Exception e) {

            }

            @Override
            public void onSuccess(int ResponseCode, RsponseBean obj, String results) {
                if (obj.status == 200) {
                    // Each optional value follows the same rule: if non-empty it is stored and
                    // shown, otherwise the field is set to null and the view is cleared.
                    if (StringUtil.isNotEmpty(obj.rows.realName)) {
                        realName = obj.rows.realName;
                        et_name.setText(realName);
                    }else{
                        realName = null;
                        et_name.setText("");
                    }
                    if (StringUtil.isNotEmpty(obj.rows.storeName)) {
                        storeName= obj.rows.storeName;
                        et_comname.setText(storeName);
                    }else{
                        storeName= null;
                        et_comname.setText("");
                    }

                    et_phone.setText(obj.rows.userPhone);
                    // Whether an address exists is decided by provinceId alone. The label joins
                    // the names as province-city-district, and when there is no address the
                    // pending fields get empty strings rather than null.
                    if (StringUtil.isNotEmpty(obj.rows.provinceId)) {
                        tv_comadd.setText(obj.rows.province + "-" + obj.rows.city + "-" + obj.rows.district);
                        provinceId1 = obj.rows.provinceId;
                        cityId1 = obj.rows.cityId;
                        districtId1 = obj.rows.districtId;
                        province1 = obj.rows.province;
                        city1 = obj.rows.city;
                        district1 = obj.rows.district;
                    } else {
                        tv_comadd.setText("");
                        provinceId1 = "";
                        cityId1 = "";
                        districtId1 = "";
                        province1 = "";
                        city1 = "";
                        district1 = "";
                    }
                    if (StringUtil.isNotEmpty(obj.rows.location)) {
                        location = obj.rows.location;
                        et_comadddetail.setText(location);
                    }else{
                        location = null;
                        et_comadddetail.setText("");
                    }

                    if (StringUtil.isNotEmpty(obj.rows.weixin)) {
                        weixin = obj.rows.weixin;
                        et_weiacc.setText(weixin);
                        // setChecked(true) runs the checkbox listener. Since et_phone was filled
                        // above, it copies the phone into et_weiacc (the same value here) and
                        // disables that field. The phone must be set before this line, or the
                        // listener would uncheck the box again.
                        if (obj.rows.weixin.equals(obj.rows.userPhone)) {
                            cb_weiacc.setChecked(true);
                        }else{
                            cb_weiacc.setChecked(false);
                        }
                    }else{
                        weixin=null;
                        et_weiacc.setText("");
                    }

                } else {
                    showToast(obj.msg);
                }
            }
        });
    }
}
