/*
 * Shows a block of shareable text for one voyage, fetched from the server when the screen opens. A
 * long press on the text copies whatever is shown at that moment to the clipboard as plain text.
 * If the request fails, a dialog shows the server message and closes the screen on confirm.
 */
package com.welmelia.b2b.youlunhai.ui.cruise;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.welmelia.b2b.youlunhai.App;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.http.Http;
import com.welmelia.b2b.youlunhai.http.HttpListener;
import com.welmelia.b2b.youlunhai.ui.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 短信分享
 */

public class SmsShareActivity extends BaseActivity implements View.OnLongClickListener {

    /**
     * Filled by SmsShareActivity_ViewBinding from the layout's tv_sms view.
     */
    @BindView(R.id.tv_sms)
    TextView tv_sms;

    private String voyageNo = "";

    @Override
    public int getLayout() {
        return R.layout.layout_share_sms;
    }

    @Override
    public void initViews() {
        viewTitle("短信分享");
        voyageNo = getIntent().getBundleExtra("bundle").getString("voyageNo");
        tv_sms.setOnLongClickListener(this);
        httpData();
    }

    /**
     * Asks for the text with type "app"; on status 200 the returned rows string is shown as it is.
     */
    private void httpData() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("voyageNo", voyageNo);
        map.put("type", "app");
        map.put("userId", App.userBean.id);

        Http.get("http://api.example/youlh//voyage/exportVoyagePriceTxt", map, new HttpListener() {
            @Override
            public void onReturn(int status, String msg, String rows) throws Exception {
                hideProgress();
                if (status == 200) {
                    tv_sms.setText(rows);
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

    /**
     * Copies the current text, which is empty or layout text if the request has not finished;
     * returning false reports the long click as not consumed.
     */
    @Override
    public boolean onLongClick(View view) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("app", tv_sms.getText().toString());
        cm.setPrimaryClip(mClipData);
        showToast("复制成功");
        return false;
    }
}
