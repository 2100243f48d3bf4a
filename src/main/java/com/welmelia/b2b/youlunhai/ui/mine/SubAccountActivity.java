/*
 * Lets the signed-in user view, edit and create child accounts through a three-tab form. initViews
 * wires the tab group and the phone checkbox, then httpData fetches the child list into
 * accountBeans. setData fills the form from the entry at currentIndex, or clears it for a new
 * account when that index has no entry. Submitting from the title bar runs updateData, which
 * validates the fields and posts either an update or an insert based on the same index test.
 * onCode requests an SMS code and starts the shared Handler countdown on btn_code.
 */
package com.welmelia.b2b.youlunhai.ui.mine;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.welmelia.b2b.youlunhai.App;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.bean.UserBean;
import com.welmelia.b2b.youlunhai.http.Http;
import com.welmelia.b2b.youlunhai.http.HttpListener;
import com.welmelia.b2b.youlunhai.ui.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubAccountActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener
        , CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.rg_nav)
    RadioGroup rg_nav;
    @BindView(R.id.et_realName)
    EditText et_realName;
    @BindView(R.id.et_loginAccount)
    EditText et_loginAccount;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_passwordSure)
    EditText et_passwordSure;
    @BindView(R.id.et_weixin)
    EditText et_weixin;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.btn_code)
    Button btn_code;
    @BindView(R.id.ll_code)
    LinearLayout ll_code;
    @BindView(R.id.cb_phone)
    CheckBox cb_phone;

    /**
     * Index of the selected tab, from 0 to 2; when it is at or beyond the size of accountBeans the
     * form is in new-account mode rather than edit mode.
     */
    private int currentIndex = 0;
    /**
     * Child accounts returned by the server, in server order, so tab n shows element n. Cleared
     * and refilled on each successful fetch.
     */
    private List<UserBean> accountBeans;

    @Override
    public int getLayout() {
        return R.layout.layout_sub_account;
    }

    @Override
    public void initViews() {
        viewTitle("子账户");
        // The list is created before httpData and before any listener can call setData, so neither
        // path sees a null list.
        accountBeans = new ArrayList<>();
        rg_nav.setOnCheckedChangeListener(this);
        cb_phone.setOnCheckedChangeListener(this);
        viewRightMenu("提交", new OnRightClickListener() {
            @Override
            public void onClick() {
                updateData();
            }
        });

        httpData();
    }

    /**
     * Loads child accounts for App.userBean.id. On success, a null parse result leaves the list
     * empty, so setData shows the blank new-account form; on any other status the dialog's confirm
     * closes the screen.
     */
    private void httpData() {
        showProgress("查询中...");
        Map<String, String> param = new HashMap<>();
        param.put("userId", App.userBean.id);
        Http.get("http://api.example/app//user/findChildUserList", param, new HttpListener() {
            @Override
            public void onReturn(int status, String msg, String rows) throws Exception {
                hideProgress();
                if (status == 200) {
                    accountBeans.clear();
                    List<UserBean> temps = JSON.parseArray(rows, UserBean.class);
                    if (temps != null) {
                        accountBeans.addAll(temps);
                    }
                    setData();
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

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.rb_1:
                currentIndex = 0;
                break;
            case R.id.rb_2:
                currentIndex = 1;
                break;
            case R.id.rb_3:
                currentIndex = 2;
                break;
            default:
                break;
        }
        setData();
    }

    /**
     * Example: with two accounts loaded, the second tab (index 1) shows the second account with
     * the login field locked and the code row hidden, while the third tab (index 2) fails
     * currentIndex < size and shows an empty, editable form.
     */
    private void setData() {
        int size = accountBeans.size();
        if (size > 0 && currentIndex < size) {
            UserBean bean = accountBeans.get(currentIndex);
            et_realName.setText(bean.realName);
            et_realName.setSelection(et_realName.getText().toString().length());
            et_loginAccount.setText(bean.loginAccount);
            et_password.setText(bean.password);
            et_passwordSure.setText(bean.password);
            // setChecked fires onCheckedChanged, which overwrites or clears et_weixin, so the
            // stored WeChat value is written only after it.
            cb_phone.setChecked(bean.weixin.equals(bean.loginAccount));
            et_weixin.setText(bean.weixin);

            // An existing account keeps its login account, and an update needs no SMS code.
            et_loginAccount.setEnabled(false);
            ll_code.setVisibility(View.GONE);
        } else {
            ll_code.setVisibility(View.VISIBLE);

            et_realName.setText("");
            et_loginAccount.setText("");
            et_loginAccount.setEnabled(true);
            et_code.setText("");
            et_password.setText("");
            et_passwordSure.setText("");
            cb_phone.setChecked(false);
            et_weixin.setText("");

            // Stops any running countdown and re-enables the code button, so a new-account form
            // starts with a usable button.
            mHandler.removeCallbacks(runnable);
            btn_code.setText("获取验证码");
            btn_code.setEnabled(true);
        }
    }

    /**
     * isModify uses the same index test as setData, so the request matches whichever form is
     * showing. Validation stops at the first failing field with a toast. Only a new account checks
     * the phone format (11 characters starting with 1) and the SMS code; an update sends the
     * stored id instead.
     */
    private void updateData() {
        int size = accountBeans.size();
        boolean isModify = false;
        if (size > 0 && currentIndex < size) {
            isModify = true;
        }

        String realName = et_realName.getText().toString();
        if (TextUtils.isEmpty(realName)) {
            showToast("请输入姓名");
        } else {
            Map<String, String> map = new HashMap<>();
            if (!isModify) {
                String loginAccount = et_loginAccount.getText().toString();
                if (TextUtils.isEmpty(loginAccount)) {
                    showToast("请输入手机号");
                    return;
                } else if (!(loginAccount.startsWith("1") && loginAccount.length() == 11)) {
                    showToast("请输入合法的手机号");
                    return;
                }

                String code = et_code.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                map.put("loginAccount", loginAccount);
                map.put("code", code);
            } else {
                map.put("id", accountBeans.get(currentIndex).id);
            }

            String password = et_password.getText().toString();
            if (TextUtils.isEmpty(password)) {
                showToast("请输入密码");
            } else {
                String passwordSure = et_passwordSure.getText().toString();
                if (!password.equals(passwordSure)) {
                    showToast("两次密码输入不一致");
                } else {
                    String weixin = et_weixin.getText().toString();
                    if (TextUtils.isEmpty(weixin)) {
                        showToast("请输入微信");
                    } else {
                        map.put("realName", realName);
                        map.put("password", password);
                        map.put("passwordSure", passwordSure);
                        map.put("weixin", weixin);
                        map.put("userId", App.userBean.id);

                        showProgress("提交中...");
                        // Success shows a dialog whose confirm closes the screen; failure shows
                        // the server message as a toast and keeps the form open for another try.
                        Http.post(isModify ? "http://api.example/app//user/updateChildUser"
                                : "http://api.example/app//user/insertChildUser", map, new HttpListener() {
                            @Override
                            public void onReturn(int status, String msg, String rows) throws Exception {
                                hideProgress();
                                if (status == 200) {
                                    showSuccess("提交账号成功", new OnDialogListener() {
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
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            et_weixin.setText(et_loginAccount.getText().toString());
            et_weixin.setSelection(et_weixin.getText().toString().length());
        } else {
            et_weixin.setText("");
        }
    }

    /**
     * Created during construction on the activity's thread, so the posted runnable updates
     * btn_code on that thread.
     */
    private Handler mHandler = new Handler();
    private int seocend = 60;
    // Counts down on the code button once per second after a code was sent
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each tick shows the remaining seconds and reposts itself after 1000 ms; the last
            // tick re-enables the button and resets the counter for the next send.
            if (seocend > 0) {
                btn_code.setEnabled(false);
                btn_code.setText(seocend + "s");
                seocend--;
                mHandler.postDelayed(runnable, 1000);
            } else {
                btn_code.setEnabled(true);
                btn_code.setText("获取");
                seocend = 90;
            }
        }
    };

    /**
     * Applies the same phone rule as updateData. The countdown starts only after the server
     * confirms the send, so a failed request leaves the button enabled.
     */
    public void onCode(View v) {
        final String phone = et_loginAccount.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
        } else if (phone.length() == 11 && phone.startsWith("1")) {
            Map<String, String> params = new HashMap<>();
            params.put("phone", phone);
            params.put("type", "1");

            showProgress("发送验证码中...");
            Http.get("http://api.example/app//user/sendPhoneCode", params, new HttpListener() {
                @Override
                public void onReturn(int status, String msg, String rows) throws Exception {
                    hideProgress();
                    if (status == 200) {
                        showToast("验证码已发送");
                        mHandler.post(runnable);
                    } else {
                        showToast(msg);
                    }
                }
            });
        } else {
            showToast("请输入合法手机号");
        }
    }
}
