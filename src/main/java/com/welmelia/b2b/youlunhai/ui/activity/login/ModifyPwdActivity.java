/*
 * Changes the current user's password. The user enters the old password, a new one and a
 * confirmation. On confirm, the fields are checked in order and then posted as typed to the update
 * endpoint. A status of 200 shows a success dialog whose button closes the screen; any other
 * status shows the server's message.
 */
package com.welmelia.b2b.youlunhai.ui.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.framework.BaseActivity;
import com.welmelia.b2b.youlunhai.network.HttpUtil;
import com.welmelia.b2b.youlunhai.network.request.RequestLogin;
import com.welmelia.b2b.youlunhai.network.response.BaseRsponse;
import com.welmelia.b2b.youlunhai.utils.StringUtil;
import com.welmelia.b2b.youlunhai.widget.ModifyOKDialog;

public class ModifyPwdActivity extends BaseActivity {

    @Bind(R.id.et_pwd_old)
    EditText et_pwd_old;
    @Bind(R.id.et_pwd)
    EditText et_pwd;
    @Bind(R.id.et_pwd2)
    EditText et_pwd2;
    @Bind(R.id.tv_ensure)
    TextView tv_ensure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_modify_pwd);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The status bar is tinted to the title color once the layout is ready.
        setStatusColor(getResources().getColor(R.color.color_title));
    }

    @OnClick({R.id.tv_back, R.id.tv_ensure})
    @Override
    public void onClick(View v) {
        // Both actions hide the keyboard first, so it is gone before the screen closes or a toast
        // or dialog appears.
        switch (v.getId()) {
            case R.id.tv_back:
                hideKeyboard();
                finish();
                break;
            case R.id.tv_ensure:
                hideKeyboard();
                modifyPwd();
                break;
        }

    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    /**
     * The checks run in order and stop at the first failure. Empty old, empty new and empty
     * confirmation are reported before a mismatch. For example, new "abc" with confirmation "abd"
     * reaches the last check and shows the mismatch toast.
     */
    private void modifyPwd() {
        if (StringUtil.isEmpty(et_pwd_old.getText().toString())) {
            showToast("请输入旧密码");
        } else if (StringUtil.isEmpty(et_pwd.getText().toString())) {
            showToast("请输入新密码");
        } else if (StringUtil.isEmpty(et_pwd2.getText().toString())) {
            showToast("请输入确认密码");
        } else if (!(et_pwd.getText().toString().equals(et_pwd2.getText().toString()))) {
            showToast("密码输入不一致");
        } else {
            // The three values are put into RequestLogin as typed, in the order old, new,
            // confirmation, without the RSA step used by login.
            RequestLogin request = new RequestLogin(et_pwd_old.getText().toString(), et_pwd.getText().toString(), et_pwd2.getText().toString());
            HttpUtil.post(getContext(), "https://api.b2b-travel.example/app/user/updateUserPassword", request, true, new HttpUtil.ResponseCallback<BaseRsponse>() {
                @Override
                public void onFailure(int ResponseCode, Exception e) {

                }

                @Override
                public void onSuccess(int ResponseCode, BaseRsponse obj, String results) {
                    if (obj.status == 200) {
                        // The activity stays open until the dialog's button is pressed, and only
                        // that press calls finish.
                        new ModifyOKDialog(getContext(), "修改成功", "密码已成功修改", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        }).show();
                    } else {
                        showToast(obj.msg);
                    }
                }
            });
        }

    }
}
