/*
 * Fetches a text rendering of a voyage's prices from the server and shows it so it can be copied
 * to the clipboard. The request carries voyageNo and the current text of tv_num. Picking another
 * value from the popup of amounts refetches with whatever tv_num then holds, so tv_num is the only
 * input besides the voyage.
 */
package com.welmelia.b2b.youlunhai.ui.activity.voyage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.framework.BaseActivity;
import com.welmelia.b2b.youlunhai.network.HttpUtil;
import com.welmelia.b2b.youlunhai.network.request.RequestVoyage;
import com.welmelia.b2b.youlunhai.network.response.RsponseString;
import com.welmelia.b2b.youlunhai.widget.SelectPopWindow;

import java.util.ArrayList;
import java.util.List;

public class VPriceCopyActivity extends BaseActivity {

    @Bind(R.id.tv_content)
    TextView tv_content;

    String voyageNo;

    @Bind(R.id.tv_num)
    TextView tv_num;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_vayage_price_copy);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        voyageNo = getIntent().getStringExtra("voyageNo");

        // The first fetch uses tv_num's text as laid out, before any amount is picked.
        getDataText();
        // Fills moneyList with nine amounts: i runs from 2 to 10, giving 100, 150 and so on up to
        // 500 in steps of 50.
        moneyList.clear();
        for (int i = 2; i < 11; i++) {
            moneyList.add(String.valueOf(i * 50));
        }
    }

    @Override
    protected void setListener() {


    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    @OnClick({R.id.tv_back, R.id.tv_copy,R.id.ll_addnum})
    public void onClick(View v) {
        switch (v.getId()) {  //按钮的点击
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_copy:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies what tv_content currently shows, which is the last successful response,
                // or the layout's initial text if none has arrived.
                ClipData mClipData = ClipData.newPlainText("text", tv_content.getText().toString());
                cm.setPrimaryClip(mClipData);
                showToast("文字已复制");
                break;
            case R.id.ll_addnum:
                new SelectPopWindow(getContext(), tv_num, moneyList, new SelectPopWindow.ClickItem() {
                    @Override
                    public void click(int index) {
                        // The chosen index is ignored, and the refetch reads tv_num instead.
                        getDataText();
                    }
                }).show();
                break;
        }
    }

    /**
     * The list is declared after the methods but initialised during construction, so it is
     * non-null by the time initView fills it.
     */
    List<String> moneyList = new ArrayList<>();

    private void getDataText() {
        RequestVoyage request = new RequestVoyage(voyageNo,"text", tv_num.getText().toString());
        HttpUtil.post(getContext(), "https://www.cruise-agency.example/app/p/exportMultiVoyagePriceTxtWeb", request,
                true,
                new HttpUtil.ResponseCallback<RsponseString>() {
                    @Override
                    public void onSuccess(int ResponseCode, RsponseString obj, String results) {
                        if (obj.status == 200) {
                            // Only a 200 status replaces the shown text. Other statuses leave it
                            // as it is and toast the server message.
                            tv_content.setText(obj.rows);
                        } else {
                            showToast(obj.msg);
                        }
                    }

                    @Override
                    public void onFailure(int ResponseCode, Exception e) {

                    }
                });
    }

}
