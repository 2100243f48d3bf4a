/*
 * Lets a user sign in with a phone number and password. The phone field is prefilled from the last
 * successful login. A shared TextWatcher shows a check icon while the number looks complete and
 * clears any error styling. On submit the input is checked in order (phone present, phone format,
 * password present). Both values are then RSA-encrypted and posted to the login endpoint. A status
 * of 200 stores the session data in sp, and the screen either opens MainActivity or just closes.
 */
package com.welmelia.b2b.youlunhai.ui.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welmelia.b2b.youlunhai.App;
import com.welmelia.b2b.youlunhai.MainActivity;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.framework.BaseActivity;
import com.welmelia.b2b.youlunhai.framework.UIManager;
import com.welmelia.b2b.youlunhai.network.HttpUtil;
import com.welmelia.b2b.youlunhai.network.request.RequestLogin;
import com.welmelia.b2b.youlunhai.network.response.RsponseBean;
import com.welmelia.b2b.youlunhai.ui.activity.user.ProtocolActivity;
import com.welmelia.b2b.youlunhai.utils.RSAUtil;
import com.welmelia.b2b.youlunhai.utils.StringUtil;
import com.welmelia.b2b.youlunhai.utils.VerifyCheck;

public class LoginActivity extends BaseActivity {
    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.et_pwd)
    EditText et_pwd;
    @Bind(R.id.tv_login)
    TextView tv_login;
    @Bind(R.id.tv_phoneerror)
    TextView tv_phoneerror;
    @Bind(R.id.iv_phone)
    ImageView iv_phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The phone saved under "phone" by a past successful login is shown again, so a returning
        // user only has to type the password.
        if (StringUtil.isNotEmpty(sp.getString("phone"))) et_phone.setText(sp.getString("phone"));
    }

    @Override
    protected void setListener() {
        // One watcher serves both fields. Typing in either of them re-evaluates the phone icon and
        // resets the error styling.
        et_phone.addTextChangedListener(tw);
        et_pwd.addTextChangedListener(tw);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    @OnClick({R.id.tv_back, R.id.tv_login, R.id.tv_fg_pwd, R.id.tv_register, R.id.tv_protocol})
    @Override
    public void onClick(View v) {
        // Every case but tv_protocol hides the keyboard first, so it does not stay up over the
        // next screen.
        switch (v.getId()) {
            case R.id.tv_back:
                hideKeyboard();
                finish();
                break;
            case R.id.tv_login:
                hideKeyboard();
                login();
                break;
            case R.id.tv_fg_pwd:
                hideKeyboard();
                // ForgetPwdActivity gets the typed phone, possibly empty or malformed, plus an
                // "enable" flag set to true. This screen stays open underneath.
                Bundle bundle = new Bundle();
                bundle.putString("phone", et_phone.getText().toString());
                bundle.putBoolean("enable", true);
                UIManager.turnToAct(context, ForgetPwdActivity.class, bundle);
                break;
            case R.id.tv_register:
                hideKeyboard();
                UIManager.turnToAct(context, RegisterActivity.class);
                // Registration replaces this screen rather than stacking on it, so going back from
                // registration does not return here.
                finish();
                break;
            case R.id.tv_protocol:
                UIManager.turnToAct(getContext(), ProtocolActivity.class);
                break;
        }
    }


    TextWatcher tw = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // This is only a quick length and prefix test. For example, "1234567890" has 10
            // characters and hides the icon, while any 11-character value starting with "1" shows
            // it. The real format check is VerifyCheck.isMobileNO in login().
            if (et_phone.getText().toString().length() == 11 && et_phone.getText().toString().startsWith("1")) {
                iv_phone.setVisibility(View.VISIBLE);
            } else {
                iv_phone.setVisibility(View.INVISIBLE);
            }
            // These two lines undo the orange text and visible error label that login() sets on a
            // bad format, so the error goes away as soon as the user edits.
            et_phone.setTextColor(getResources().getColor(R.color.black));
            tv_phoneerror.setVisibility(View.INVISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    /**
     * Only the first failing check shows a message. The phone format is checked before the
     * password, so a bad number is reported even when the password is also empty.
     */
    private void login() {
        if (StringUtil.isEmpty(et_phone.getText().toString())) {
            showToast("请输入手机号");
        } else if (!VerifyCheck.isMobileNO(et_phone.getText().toString())) {
            showToast("手机号码格式错误");
            et_phone.setTextColor(getResources().getColor(R.color.orange));
            tv_phoneerror.setVisibility(View.VISIBLE);
            // The check icon is hidden here so it cannot appear next to a number that was just
            // rejected.
            iv_phone.setVisibility(View.INVISIBLE);
        } else if (StringUtil.isEmpty(et_pwd.getText().toString())) {
            showToast("请输入密码");
        } else {
            // Phone and password are each encrypted separately with RSAUtil before being sent. The
            // third constructor argument is passed as 0.
            RequestLogin request = new RequestLogin(RSAUtil.encrypt(et_phone.getText().toString()), RSAUtil.encrypt(et_pwd.getText().toString()), 0);
            HttpUtil.post(getContext(), "https://api.b2b-travel.example/app/user/login", request, true, new HttpUtil.ResponseCallback<RsponseBean>() {
                @Override
                public void onFailure(int ResponseCode, Exception e) {

                }

                @Override
                public void onSuccess(int ResponseCode, RsponseBean obj, String results) {
                    // Only status 200 counts as success. Any other status shows the server's msg,
                    // and the user stays on this screen.
                    if (obj.status == 200) {
                        showToast("登录成功");
                        // The token, userId, role and classLevel come from obj.rows. The phone is
                        // read from the field, not the response, and is the value initView
                        // prefills next time.
                        sp.putString("token", obj.rows.token);
                        sp.putString("userId", obj.rows.id);
                        sp.putString("role", obj.rows.role);
                        sp.putString("classLevel", obj.rows.classLevel);
                        sp.putString("phone", et_phone.getText().toString());
                        // Both flags are set to true after every successful login.
                        sp.putBoolean("LOGINCHANGEV", true);
                        sp.putBoolean("LOGINCHANGEO", true);
                        // App.userBean.id is updated in memory as well as being stored in sp.
                        App.userBean.id = obj.rows.id;
                        // When this activity is the task root, nothing sits below it, so
                        // MainActivity is started before finish to keep the app from closing.
                        // Otherwise finish alone returns to the screen that opened login.
                        if (isTaskRoot()) UIManager.turnToAct(context, MainActivity.class);
                        finish();
                    } else {
                        showToast(obj.msg);
                    }
                }
            });
        }


    }


}
