/*
 * Loads and edits the current user's invoice title settings. initViews wires the radio group, adds
 * a submit item and calls httpData. httpData fetches the saved record, fills the four text fields,
 * and checks rb_custom with ll_custom shown only when type is 4. Submitting runs updateData: with
 * the custom option it requires title, contact, phone and address and sends type 4 with them;
 * otherwise it sends type 5 with only the user id. A failed load or a successful submit closes the
 * screen once the dialog is confirmed.
 */
package com.welmelia.b2b.youlunhai.ui.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.welmelia.b2b.youlunhai.App;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.http.Http;
import com.welmelia.b2b.youlunhai.http.HttpListener;
import com.welmelia.b2b.youlunhai.ui.BaseActivity;
import com.welmelia.b2b.youlunhai.util.LogUtil;
import com.welmelia.b2b.youlunhai.widget.AddressWheelDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 开票资料
 */
public class DataHeadActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rg_title)
    RadioGroup rg_title;
    @BindView(R.id.et_head)
    EditText et_head;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.ll_custom)
    LinearLayout ll_custom;

    @Override
    public int getLayout() {
        return R.layout.layout_mine_datahead;
    }

    @Override
    public void initViews() {
        viewTitle("开票资料");
        rg_title.setOnCheckedChangeListener(this);
        viewRightMenu("提交", new OnRightClickListener() {
            @Override
            public void onClick() {
                updateData();
            }
        });
        httpData();
    }

    private void httpData() {
        Map<String, String> param = new HashMap<>();
        // App.userBean must be non-null; its id keys both the fetch and the update.
        param.put("userId", App.userBean.id);
        showProgress();
        Http.get("http://b2b.shop.example/api//user/findModalTitle", param, new HttpListener() {
            @Override
            public void onReturn(int status, String msg, String rows) throws Exception {
                hideProgress();
                LogUtil.e("===res= " + status);
                if (status == 200) {
                    LogUtil.e("row = " + rows);
                    // A body that is not a JSON object throws JSONException out of onReturn after
                    // the progress is already hidden.
                    JSONObject object = new JSONObject(rows);
                    // optInt and optString return 0 and an empty string for missing keys, so a
                    // record without type selects rb_none.
                    int type = object.optInt("type");
                    et_head.setText(object.optString("title"));
                    et_name.setText(object.optString("name"));
                    et_phone.setText(object.optString("phone"));
                    et_address.setText(object.optString("address"));
                    // The text fields are filled before the type is checked, so their values are
                    // kept whichever option ends up selected.
                    if (type == 4) {
                        rg_title.check(R.id.rb_custom);
                        ll_custom.setVisibility(View.VISIBLE);
                    } else {
                        rg_title.check(R.id.rb_none);
                        ll_custom.setVisibility(View.GONE);
                    }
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
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        if (i == R.id.rb_none) {
            ll_custom.setVisibility(View.GONE);
        } else if (i == R.id.rb_custom) {
            ll_custom.setVisibility(View.VISIBLE);
        }
    }

    public void onAddress(View v) {
        AddressWheelDialog dialog = new AddressWheelDialog(this);
        dialog.show();
    }

    private void updateData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", App.userBean.id);
        // Example: with rb_none checked, the map ends as userId and type=5. With rb_custom and all
        // four fields filled, it holds userId, phone, name, title, address and type=4.
        int type = 5;
        if (rg_title.getCheckedRadioButtonId() == R.id.rb_custom) {
            type = 4;
            String title = et_head.getText().toString();
            // Checks run in the order title, contact, phone, address and stop at the first empty
            // one with a toast, sending nothing. Whitespace-only text passes, since isEmpty only
            // tests length.
            if (TextUtils.isEmpty(title)) {
                showToast("请输入抬头");
                return;
            }
            String name = et_name.getText().toString();
            if (TextUtils.isEmpty(name)) {
                showToast("请输入联系人");
                return;
            }
            String phone = et_phone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                showToast("请输入联系方式");
                return;
            }
            String address = et_address.getText().toString();
            if (TextUtils.isEmpty(address)) {
                showToast("请输入地址");
                return;
            }
            map.put("phone", phone);
            map.put("name", name);
            map.put("title", title);
            map.put("address", address);
        }
        map.put("type", String.valueOf(type));
        LogUtil.e("==param = " + map.toString());
        showProgress("提交中...");
        Http.get("http://b2b.shop.example/api//user/updateModalTitle", map, new HttpListener() {
            @Override
            public void onReturn(int status, String msg, String rows) throws Exception {
                hideProgress();
                if (status == 200) {
                    showSuccess("提交成功", new OnDialogListener() {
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
