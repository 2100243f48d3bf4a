/*
 * Shows the complaint and suggestion contacts. initViews requests the contact list with no
 * parameters and copies userName, email, phone and fixPhone from the first entry into four text
 * views. A non-200 status shows the message and closes the screen once confirmed.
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
 * 投诉与建议
 */
public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.fixPhone)
    TextView fixPhone;

    @Override
    public int getLayout() {
        return R.layout.layout_mine_feedback;
    }

    @Override
    public void initViews() {
        viewTitle("投诉与建议");
        showProgress();
        Http.get("http://b2b.shop.example/api//user/findSystemPersonList", null, new HttpListener() {
            @Override
            public void onReturn(int status, String msg, String rows) throws Exception {
                hideProgress();
                if (status == 200) {
                    // A body that is not a JSON array throws JSONException from onReturn. An empty
                    // array leaves the four views unchanged, and entries after index 0 are
                    // ignored.
                    JSONArray data = new JSONArray(rows);
                    if (null != data && data.length() > 0) {
                        JSONObject obj = data.getJSONObject(0);
                        // optString yields an empty string for a missing key, so an absent field
                        // blanks its view instead of failing.
                        userName.setText(obj.optString("userName"));
                        email.setText(obj.optString("email"));
                        phone.setText(obj.optString("phone"));
                        fixPhone.setText(obj.optString("fixPhone"));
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
}
