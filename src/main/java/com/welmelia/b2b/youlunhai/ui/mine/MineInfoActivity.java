/*
 * Lets the signed-in user edit their own profile and a separate header record, then closes the
 * screen once both are saved. initViews fills the form from the cached App.userBean and starts a
 * query for the header record, whose reply picks the radio choice and shows or hides the custom
 * block. Submitting checks the form, sends the profile update and, only after that returns 200,
 * sends the header update. The cached user is changed and persisted between the two calls. The
 * province, city and district fields carry the region, taken from the cached user or the address
 * wheel, into the profile request.
 */
package com.welmelia.b2b.youlunhai.ui.mine;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.welmelia.b2b.youlunhai.App;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.bean.AddressBean;
import com.welmelia.b2b.youlunhai.bean.UserBean;
import com.welmelia.b2b.youlunhai.http.Http;
import com.welmelia.b2b.youlunhai.http.HttpListener;
import com.welmelia.b2b.youlunhai.listener.OnAddressChangeListener;
import com.welmelia.b2b.youlunhai.ui.BaseActivity;
import com.welmelia.b2b.youlunhai.ui.common.ModifyPwdActivity;
import com.welmelia.b2b.youlunhai.util.Evt;
import com.welmelia.b2b.youlunhai.util.LogUtil;
import com.welmelia.b2b.youlunhai.widget.AddressWheelDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 个人信息
 **/

public class MineInfoActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.tv_loginAccount)
    TextView tv_loginAccount;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_weixin)
    EditText et_weixin;
    @BindView(R.id.cb_phone)
    CheckBox cb_phone;
    @BindView(R.id.ll_custom)
    LinearLayout ll_custom;
    @BindView(R.id.rg_title)
    RadioGroup rg_title;
    @BindView(R.id.et_head_address)
    EditText et_head_address;
    @BindView(R.id.et_head)
    EditText et_head;
    @BindView(R.id.et_head_name)
    EditText et_head_name;
    @BindView(R.id.et_head_phone)
    EditText et_head_phone;
    @BindView(R.id.ll_company)
    LinearLayout ll_company;
    @BindView(R.id.tv_modifypwd)
    TextView tv_modifypwd;
    @BindView(R.id.tv_pro_city_dis)
    TextView tv_pro_city_dis;

    /**
     * Region parts shown in tv_pro_city_dis and sent on submit; they start from the cached user
     * and are replaced each time the address wheel is confirmed.
     */
    private String province = "";
    private String city = "";
    private String district = "";

    @Override
    public int getLayout() {
        return R.layout.layout_mineinfo;
    }

    @Override
    public void initViews() {
        viewTitle("设置");
        // setFlags replaces the whole paint flag set, so this text keeps only the underline flag.
        tv_modifypwd.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The title bar's right action is the only caller of updateData.
        viewRightMenu("提交", new OnRightClickListener() {
            @Override
            public void onClick() {
                updateData();
            }
        });
        cb_phone.setOnCheckedChangeListener(this);

        UserBean userBean = App.userBean;
        tv_loginAccount.setText(userBean.loginAccount);
        tv_company_name.setText(userBean.storeName);
        et_name.setText(userBean.realName);
        // Places the cursor after the prefilled name rather than at its start.
        et_name.setSelection(userBean.realName.length());
        et_weixin.setText(userBean.weixin);
        rg_title.setOnCheckedChangeListener(this);

        et_address.setText(userBean.location);

        // The company block shows only for users whose type is 1; any other type hides it.
        ll_company.setVisibility(userBean.type == 1 ? View.VISIBLE : View.GONE);

        province = userBean.province;
        city = userBean.city;
        district = userBean.district;

        tv_pro_city_dis.setText(province + " " + city + " " + district);

        // The header query runs on every open, so the radio choice and custom block follow the
        // server's record rather than the layout defaults.
        httpHeadData();
    }

    //修改密码
    public void onModifyPwd(View view) {
        changeView(ModifyPwdActivity.class);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Ticking copies the account phone into the weixin field and moves the cursor to its end;
        // unticking clears the field even if the user typed a different value.
        if (isChecked) {
            et_weixin.setText(App.userBean.userPhone);
            et_weixin.setSelection(et_weixin.getText().toString().length());
        } else {
            et_weixin.setText("");
        }
    }

    /**
     * Checks stop at the first empty field with a toast, in the order name, address, weixin, then
     * the four header fields when the custom option is checked; nothing is sent until all pass.
     */
    private void updateData() {
        final String realName = et_name.getText().toString();
        if (TextUtils.isEmpty(realName)) {
            showToast("请输入姓名");
            return;
        }
        final String location = et_address.getText().toString();
        if (TextUtils.isEmpty(location)) {
            showToast("请输入详细地址");
            return;
        }
        final String weixin = et_weixin.getText().toString();
        if (TextUtils.isEmpty(weixin)) {
            showToast("请输入微信");
            return;
        }

        final Map<String, String> headmap = new HashMap<>();
        headmap.put("userId", App.userBean.id);
        // type starts at 5 and becomes 4 only when rb_custom is checked; with rb_none the header
        // request carries just userId and type, e.g. {userId, type=5}.
        int type = 5;
        if (rg_title.getCheckedRadioButtonId() == R.id.rb_custom) {
            type = 4;
            String title = et_head.getText().toString();
            if (TextUtils.isEmpty(title)) {
                showToast("请输入抬头");
                return;
            }
            String head_name = et_head_name.getText().toString();
            if (TextUtils.isEmpty(head_name)) {
                showToast("请输入抬头联系人");
                return;
            }
            String head_phone = et_head_phone.getText().toString();
            if (TextUtils.isEmpty(head_phone)) {
                showToast("请输入抬头联系方式");
                return;
            }
            String address = et_head_address.getText().toString();
            if (TextUtils.isEmpty(address)) {
                showToast("请输入抬头地址");
                return;
            }

            headmap.put("phone", head_phone);
            headmap.put("name", head_name);
            headmap.put("title", title);
            headmap.put("address", address);
        }
        // type is added on both paths, so the header request always carries it.
        headmap.put("type", String.valueOf(type));

        //修改个人信息
        final Map<String, String> map = new HashMap<>();
        map.put("userId", App.userBean.id);
        map.put("realName", realName);
        // Empty region parts are left out rather than sent as blanks. The cached user's region
        // fields are updated after a successful save.
        if (!isEmpty(province)) map.put("province", province);
        if (!isEmpty(city)) map.put("city", city);
        if (!isEmpty(district)) map.put("district", district);
        map.put("location", location);
        map.put("weixin", weixin);

        showProgress("提交中...");
        // The header request is nested in this callback, so a failed profile update never sends
        // it, while a failed header update leaves the profile change already saved on the server
        // and in the cache.
        Http.get("https://b2b.cruise-trade.example/shop//user/updateUserinfo", map, new HttpListener() {
            @Override
            public void onReturn(int code, String msg, String rows) throws Exception {
                // Hidden before the code check so the spinner clears on success and on failure
                // alike.
                hideProgress();
                if (code == 200) {
                    //修改个人信息成功
                    UserBean user = App.userBean;
                    user.realName = realName;
                    user.location = location;
                    user.weixin = weixin;
                    user.province = province;
                    user.city = city;
                    user.district = district;
                    // Persists the edited user so the change outlasts this screen, then posts the
                    // update event to subscribers.
                    App.getInstance().saveUserBean(user);
                    EventBus.getDefault().post(Evt.EVT_MENU_UPDATE_USER);   //刷新菜单页
                    //修改抬头信息
                    showProgress();
                    Http.get("https://b2b.cruise-trade.example/shop//user/updateModalTitle", headmap, new HttpListener() {
                        @Override
                        public void onReturn(int code, String msg, String rows) throws Exception {
                            hideProgress();
                            if (code == 200) {
                                // The screen closes only after both requests succeed and this
                                // dialog is confirmed.
                                showSuccess("资料修改成功", new OnDialogListener() {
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
                } else {
                    showToast(msg);
                }
            }
        });
    }

    //查询抬头
    private void httpHeadData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", App.userBean.id);

        showProgress();
        Http.get("https://b2b.cruise-trade.example/shop//user/findModalTitle", map, new HttpListener() {
            @Override
            public void onReturn(int code, String msg, String rows) throws Exception {
                hideProgress();
                if (code == 200) {
                    LogUtil.e("row = " + rows);

                    // rows must parse as a JSON object, otherwise onReturn throws; optInt gives 0
                    // for a missing type, which falls to the rb_none branch, and optString gives
                    // an empty string for missing text fields.
                    JSONObject obj = new JSONObject(rows);
                    int type = obj.optInt("type");
                    et_head.setText(obj.optString("title"));
                    et_head_name.setText(obj.optString("name"));
                    et_head_phone.setText(obj.optString("phone"));
                    et_head_address.setText(obj.optString("address"));

                    if (type == 4) {
                        // check() also fires the radio listener, which sets the same visibility;
                        // setting it here too keeps the block in step either way.
                        rg_title.check(R.id.rb_custom);
                        ll_custom.setVisibility(View.VISIBLE);
                    } else {
                        rg_title.check(R.id.rb_none);
                        ll_custom.setVisibility(View.GONE);
                    }
                } else {
                    // When the query fails, confirming the message dialog closes the screen.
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

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only rb_none and rb_custom change visibility; any other id leaves the block as it is.
        if (checkedId == R.id.rb_none) {
            ll_custom.setVisibility(View.GONE);
        } else if (checkedId == R.id.rb_custom) {
            ll_custom.setVisibility(View.VISIBLE);
        }
    }

    public void onAddress(View view) {
        AddressWheelDialog dialog = new AddressWheelDialog(this);
        dialog.setOnAddressChangeListener(new OnAddressChangeListener() {
            @Override
            public void onAddressConfirm(AddressBean pro, AddressBean city, AddressBean dis) {
                // Picking a region updates only these fields and the label; nothing is sent until
                // submit. MineInfoActivity.this.city is needed because the city parameter shadows
                // the field.
                MineInfoActivity.this.province = pro.data;
                MineInfoActivity.this.city = city.data;
                MineInfoActivity.this.district = dis.data;

                tv_pro_city_dis.setText(province + " " + MineInfoActivity.this.city + " " + district);
            }
        });
        dialog.show();
    }

    //退出登录
    public void onExit(View view) {
        showTip("确定退出登录吗?", new OnDialogListener() {
            @Override
            public void onConfirm() {
                LogUtil.e("===cccc====");
                // Saving null removes the cached user; the launching screen receives result code
                // 400 from this exit.
                App.getInstance().saveUserBean(null);
                setResult(400);
                finish();
            }
        });
    }
}
