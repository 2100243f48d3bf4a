/*
 * Shows the first payment account the server returns: on open it requests the bank list without
 * parameters and copies four text values of entry 0 into the labels.
 */
package com.welmelia.b2b.youlunhai.ui.mine;

import android.widget.TextView;

import butterknife.BindView;

import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.http.Http;
import com.welmelia.b2b.youlunhai.http.HttpListener;
import com.welmelia.b2b.youlunhai.ui.BaseActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 汇款账户
 **/

public class MoneyAccountActivity extends BaseActivity {

    @BindView(R.id.tv_companyName)
    TextView tv_companyName;
    @BindView(R.id.tv_aliAccount)
    TextView tv_aliAccount;
    @BindView(R.id.tv_bankName)
    TextView tv_bankName;
    @BindView(R.id.tv_bankAccount)
    TextView tv_bankAccount;

    @Override
    public int getLayout() {
        return R.layout.layout_mine_money_account;
    }

    @Override
    public void initViews() {
        viewTitle("汇款账户");

        showProgress();
        // Passing null for the parameter map sends the request with no query values.
        Http.get("https://b2b.cruise-trade.example/shop//user/findSystemBankList", null, new HttpListener() {
            @Override
            public void onReturn(int code, String msg, String rows) throws Exception {
                hideProgress();
                if (code == 200) {
                    JSONArray list = new JSONArray(rows);
                    // An empty list leaves the labels as the layout set them, and entries after
                    // the first are ignored; a missing key shows as an empty string through
                    // optString.
                    if (null != list && list.length() > 0) {
                        JSONObject obj = list.getJSONObject(0);
                        tv_companyName.setText(obj.optString("companyName"));
                        tv_aliAccount.setText(obj.optString("aliAccount"));
                        tv_bankName.setText(obj.optString("bankName"));
                        tv_bankAccount.setText(obj.optString("bankAccount"));
                    }
                } else {
                    // On a non-200 code, confirming the message dialog closes the screen.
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
}
