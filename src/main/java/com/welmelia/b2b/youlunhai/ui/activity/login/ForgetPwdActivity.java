/*
 * Screen for resetting a password by phone: the user requests an SMS code, enters it along with
 * the new password twice, and submits. Text watchers keep the per-field tick icons and error
 * markers in step with typing, while getCode and modifyPwd check input locally before posting to
 * the server and then react to the reply status. The phone number, and whether it can be edited,
 * come from intent extras read in initView, and the TimeButton countdown follows the activity
 * through its onCreate and onDestroy calls.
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

import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.framework.BaseActivity;
import com.welmelia.b2b.youlunhai.framework.customview.TimeButton;
import com.welmelia.b2b.youlunhai.network.HttpUtil;
import com.welmelia.b2b.youlunhai.network.request.RequestLogin;
import com.welmelia.b2b.youlunhai.network.response.BaseRsponse;
import com.welmelia.b2b.youlunhai.utils.RSAUtil;
import com.welmelia.b2b.youlunhai.utils.StringUtil;
import com.welmelia.b2b.youlunhai.utils.VerifyCheck;
import com.welmelia.b2b.youlunhai.widget.ModifyOKDialog;

public class ForgetPwdActivity extends BaseActivity {

    @Bind(R.id.tv_send_code_fw)
    TimeButton tv_send_code;
    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.et_code)
    EditText et_code;
    @Bind(R.id.et_pwd)
    EditText et_pwd;
    @Bind(R.id.et_pwd2)
    EditText et_pwd2;
    @Bind(R.id.tv_ensure)
    TextView tv_ensure;
    @Bind(R.id.iv_code)
    ImageView iv_code;
    @Bind(R.id.iv_pwd)
    ImageView iv_pwd;
    @Bind(R.id.iv_pwd2)
    ImageView iv_pwd2;
    @Bind(R.id.tv_phoneerror)
    TextView tv_phoneerror;
    @Bind(R.id.tv_pwderror)
    TextView tv_pwderror;
    @Bind(R.id.tv_codeerror)
    TextView tv_codeerror;
    /**
     * Set to true once a code has been sent successfully.
     */
    boolean isSend = false;
    /**
     * Copied from the "enable" extra; it controls whether the phone field is editable and whether
     * typing there clears its error state.
     */
    boolean enable = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_forget_pwd);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Forwards the saved state to the countdown button; onDestroy below makes the matching
        // call.
        tv_send_code.onCreate(savedInstanceState);
        // A missing extra gives false, which leaves the prefilled phone read-only and not attached
        // to the countdown button.
        enable = getIntent().getBooleanExtra("enable", false);
        et_phone.setText(getIntent().getStringExtra("phone"));
        et_phone.setEnabled(enable);
        if (enable) tv_send_code.setEt(et_phone);

    }

    @Override
    protected void setListener() {
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an editable phone field restores black text and hides the format error when
                // its text changes.
                if (enable) {
                    et_phone.setTextColor(getResources().getColor(R.color.black));
                    tv_phoneerror.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The tick appears from four characters: "123" hides it and "1234" shows it. Any
                // edit also clears an earlier invalid-code marking.
                if (s.length() >= 4) {
                    iv_code.setVisibility(View.VISIBLE);
                } else {
                    iv_code.setVisibility(View.INVISIBLE);
                }
                et_code.setTextColor(getResources().getColor(R.color.black));
                tv_codeerror.setVisibility(View.GONE);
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
                // The tick appears from six characters. The mismatch error is shown on the confirm
                // field, so editing the password also resets that field's colour and hides
                // tv_pwderror.
                if (s.length() >= 6) {
                    iv_pwd.setVisibility(View.VISIBLE);
                } else {
                    iv_pwd.setVisibility(View.INVISIBLE);
                }
                et_pwd2.setTextColor(getResources().getColor(R.color.black));
                tv_pwderror.setVisibility(View.INVISIBLE);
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
                // The confirm tick needs both fields at six or more characters and equal: "abc123"
                // against "abc123" shows it, while "abc12" hides it. It is recomputed only when
                // this field changes, not when et_pwd is edited.
                if (s.length() >= 6 && et_pwd.getText().toString().length() >= 6) {
                    if (s.toString().equals(et_pwd.getText().toString())) {
                        iv_pwd2.setVisibility(View.VISIBLE);
                    } else {
                        iv_pwd2.setVisibility(View.INVISIBLE);
                    }

                } else {
                    iv_pwd2.setVisibility(View.INVISIBLE);
                }
                et_pwd2.setTextColor(getResources().getColor(R.color.black));
                tv_pwderror.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        setStatusColor(getResources().getColor(R.color.color_title));
    }

    @OnClick({R.id.tv_back, R.id.tv_send_code_fw, R.id.tv_ensure})
    @Override
    public void onClick(View v) {

        // All three actions close the soft keyboard before doing their work.
        switch (v.getId()) {
            case R.id.tv_back:
                hideKeyboard();
                finish();
                break;
            case R.id.tv_send_code_fw:
                hideKeyboard();
                getCode();

                break;
            case R.id.tv_ensure:
                hideKeyboard();
                modifyPwd();
                break;

        }
    }

    private void getCode() {
        // Checks run in order and stop at the first failure, empty phone and then format via
        // VerifyCheck, so only a valid number reaches the request.
        if (StringUtil.isEmpty(et_phone.getText().toString())) {
            showToast("请输入手机号");
        } else if (!VerifyCheck.isMobileNO(et_phone.getText().toString())) {
            showToast("手机号码格式错误");
            tv_phoneerror.setVisibility(View.VISIBLE);
            et_phone.setTextColor(getResources().getColor(R.color.orange));
        } else {
            RequestLogin request = new RequestLogin(et_phone.getText().toString(), "2");
            HttpUtil.post(getContext(), "https://www.shop.example/appnew/user/sendPhoneCode", request, true, new HttpUtil.ResponseCallback<BaseRsponse>() {
                // A failed request gives no feedback and leaves the button and isSend unchanged.
                @Override
                public void onFailure(int ResponseCode, Exception e) {

                }

                @Override
                public void onSuccess(int ResponseCode, BaseRsponse obj, String results) {
                    // Status 200 starts the countdown (initTimer, then init) and marks the code as
                    // sent; any other status shows the server's message instead.
                    if (obj.status == 200) {
                        showToast("发送验证码成功");
                        tv_send_code.initTimer();
                        tv_send_code.init();
                        isSend = true;
                    } else {
                        showToast(obj.msg);
                    }
                }
            });
        }

    }


    /**
     * Connectivity changes are ignored on this screen.
     */
    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    private void modifyPwd() {
        // Checks run in this order: empty phone, phone format, code, password, confirm, then
        // equality, and only the first failing check gives feedback. Unlike getCode, a bad format
        // here only recolours the number and does not show tv_phoneerror.
        if (StringUtil.isEmpty(et_phone.getText().toString())) {
            showToast("请输入手机号");
        } else if (!VerifyCheck.isMobileNO(et_phone.getText().toString())) {
            showToast("手机号码格式错误");
            et_phone.setTextColor(getResources().getColor(R.color.orange));
        } else if (StringUtil.isEmpty(et_code.getText().toString())) {
            showToast("请输入验证码");
        } else if (StringUtil.isEmpty(et_pwd.getText().toString())) {
            showToast("请输入密码");
        } else if (StringUtil.isEmpty(et_pwd2.getText().toString())) {
            showToast("请输入确认密码");
        } else if (!et_pwd.getText().toString().equals(et_pwd2.getText().toString())) {
            showToast("新密码不一致");
            et_pwd2.setTextColor(getResources().getColor(R.color.orange));
            tv_pwderror.setVisibility(View.VISIBLE);
        } else {
            // Both passwords go through RSAUtil.encrypt before sending, while phone and code are
            // sent as typed. The six-character rule behind the ticks is not checked before the
            // request.
            RequestLogin request = new RequestLogin(et_phone.getText().toString(), et_code.getText().toString(), RSAUtil.encrypt(et_pwd.getText().toString()), RSAUtil.encrypt(et_pwd2.getText().toString()));
            HttpUtil.post(getContext(), "https://www.shop.example/appnew/user/findBackPassword", request, true, new HttpUtil.ResponseCallback<BaseRsponse>() {
                @Override
                public void onFailure(int ResponseCode, Exception e) {

                }

                @Override
                public void onSuccess(int ResponseCode, BaseRsponse obj, String results) {
                    if (obj.status == 200) {
                        // On success a dialog opens whose button closes the screen; the activity
                        // stays open until that button is pressed.
                        new ModifyOKDialog(getContext(), "修改成功", "密码已成功修改", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();
                            }
                        }).show();
                    } else {
                        // Only this exact server message marks the code field as wrong and hides
                        // its tick; the toast is shown for every non-200 reply.
                        if (obj.msg.equals("验证码无效")) {
                            et_code.setTextColor(getResources().getColor(R.color.orange));
                            tv_codeerror.setVisibility(View.VISIBLE);
                            iv_code.setVisibility(View.INVISIBLE);
                        }
                        showToast(obj.msg);
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Mirrors the onCreate call made in initView and runs before super.onDestroy.
        tv_send_code.onDestroy();
        super.onDestroy();
    }
}
