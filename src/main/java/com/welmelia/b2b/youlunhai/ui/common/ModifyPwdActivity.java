/*
 * Lets a user reset their password with a phone number and an SMS code. onCode checks the phone
 * field, asks the server to send a code, and on success starts a countdown on the code button. The
 * submit menu item calls updateData, which checks the phone, code and new password in that order,
 * then posts them together with the current user's id. The countdown runnable reposts itself
 * through mHandler once a second while seocend is positive. onViewPassword switches the
 * new-password field between masked and plain text.
 */
package com.welmelia.b2b.youlunhai.ui.common;

import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.welmelia.b2b.youlunhai.App;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.http.Http;
import com.welmelia.b2b.youlunhai.http.HttpListener;
import com.welmelia.b2b.youlunhai.ui.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class ModifyPwdActivity extends BaseActivity{
    @BindView(R.id.et_loginAccount)
    EditText et_loginAccount;
    @BindView(R.id.et_new_password)
    EditText et_new_password;
    @BindView(R.id.et_code)
    EditText et_code;
    /**
     * Whether the new-password field is currently shown as plain text; it starts false, so the
     * first toggle reveals the text.
     */
    private boolean isNewShow = false;
    @Override
    public int getLayout() {
        return R.layout.layout_modify_pwd;
    }

    @Override
    public void initViews() {
        viewTitle("修改密码");
        // The right-hand title menu item is the only path to submitting the change.
        viewRightMenu("提交", new OnRightClickListener() {
            @Override
            public void onClick() {
                updateData();
            }
        });
    }

    /**
     * 修改密码
     */
    private void updateData() {
        String phone = et_loginAccount.getText().toString();
        if (TextUtils.isEmpty(phone)){
            showToast("请输入手机号");
        }else if (phone.length()!=11 || !phone.startsWith("1")){
            showToast("请输入合法手机号");
        }else {
            String code = et_code.getText().toString();
            if (TextUtils.isEmpty(code)){
                showToast("请输入验证码");
            }else {
                String passwordNew = et_new_password.getText().toString();
                if (TextUtils.isEmpty(passwordNew)){
                    showToast("请输入新密码");
                }else {
                    Map<String ,String> map = new HashMap<>();
                    map.put("phone",phone);
                    map.put("passwordNew",passwordNew);
                    // App.userBean must already be set when this runs, or reading its id throws a
                    // NullPointerException before any request is made.
                    map.put("userId", App.userBean.id);
                    map.put("code",code);
                    // Every onReturn path below calls hideProgress first, so the progress dialog
                    // closes on both success and error replies.
                    showProgress("提交中...");
                    Http.post("http://b2b.shop.example/app//user/updateUserPassByPhone",map,new HttpListener(){
                        @Override
                        public void onReturn(int status, String msg, String rows) throws Exception {
                            hideProgress();
                            if (status == 200){
                                // The screen closes only after the user confirms the success
                                // dialog.
                                showSuccess("修改密码成功", new OnDialogListener() {
                                    @Override
                                    public void onConfirm() {
                                        finish();
                                    }
                                });
                            }else {
                                showToast(msg);
                            }
                        }
                    });
                }
            }
        }
    }

    public void onViewPassword(View view){
        switch (view.getId()){
            case R.id.rl_view:
                isNewShow = !isNewShow;
                if (isNewShow){
                    // The visible variation is set without TYPE_CLASS_TEXT, while masking restores
                    // the class flag together with the password variation.
                    et_new_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }else {
                    et_new_password.setInputType(
                            InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Puts the cursor back at the end of the text after the input type has changed.
                et_new_password.setSelection(et_new_password.getText().toString().length());
                break;
        }
    }

    /**
     * 获取验证码
     */
    private Handler mHandler = new Handler();
    @BindView(R.id.btn_code)
    Button btn_code;
    /**
     * Seconds left before the code button is enabled again; the runnable counts it down.
     */
    private int seocend = 60;
    /**
     * Each run shows the remaining count, decrements it and reposts itself after 1000 ms. Starting
     * from 60, the button shows "60s", "59s" … "1s" over 60 runs, and the 61st run re-enables it
     * and restores its label.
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
            // The send-code request carries type "2" here, whereas registration sends "1".
            params.put("type","2");
            showProgress("发送验证码中...");
            Http.get("http://b2b.shop.example/app//user/sendPhoneCode", params, new HttpListener() {
                @Override
                public void onReturn(int status, String msg, String rows) throws Exception {
                    hideProgress();
                    if (status==200){
                        showToast("验证码已发送");
                        // The countdown starts only after the server reports that the code was
                        // sent, so a failed send leaves the button enabled.
                        mHandler.post(runnable);
                    }else{
                        showToast(msg);
                    }
                }
            });
        }
    }

}
