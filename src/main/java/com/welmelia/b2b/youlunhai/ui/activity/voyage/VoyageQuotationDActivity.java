/*
 * Shows a cruise price quotation as text that the user can trim, copy or share to WeChat. initView
 * reads the filter values from the launching intent and sends two independent POSTs to the same
 * export endpoint. Mode "look" fills dataList with the voyages, and mode "text" fills the word
 * count and content views. Deleting resends the text request with the chosen voyage numbers so the
 * returned text leaves them out. Copy and share both use whatever tv_content currently shows, so
 * they follow the latest successful text response.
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

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.constant.Constants;
import com.welmelia.b2b.youlunhai.framework.BaseActivity;
import com.welmelia.b2b.youlunhai.network.HttpUtil;
import com.welmelia.b2b.youlunhai.network.bean.MainBean;
import com.welmelia.b2b.youlunhai.network.request.RequestVoyage;
import com.welmelia.b2b.youlunhai.network.response.RsponseList;
import com.welmelia.b2b.youlunhai.network.response.RsponseString;
import com.welmelia.b2b.youlunhai.utils.FileUtils;
import com.welmelia.b2b.youlunhai.widget.VoyageQDPopView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class VoyageQuotationDActivity extends BaseActivity {
    @Bind(R.id.tv_num)
    TextView tv_num;
    @Bind(R.id.tv_content)
    TextView tv_content;

    /**
     * Request parameters: the first five come from intent extras, and delVoyageNoList starts null
     * and is set only by the delete confirmation.
     */
    String cabinNum, money, cabinTypeEnd, cruiseName, month, delVoyageNoList;
    /**
     * Static, so both lists outlive the activity and are shared by every instance; initView
     * replaces both on each launch.
     */
    public static List<MainBean> dataList = new ArrayList<>();
    public static List<MainBean> tempList = new ArrayList<>();

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_vayage_quotationd);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        cabinNum = getIntent().getStringExtra("cabinNum");
        money = getIntent().getStringExtra("money");
        cabinTypeEnd = getIntent().getStringExtra("cabinTypeEnd");
        cruiseName = getIntent().getStringExtra("cruiseName");
        month = getIntent().getStringExtra("month");

        // Fresh lists stop a previous quotation's voyages from carrying over into this one.
        dataList = new ArrayList<>();
        tempList = new ArrayList<>();
        dataList.clear();
        tempList.clear();

        // The two calls are asynchronous and their replies can come in any order; the delete
        // button does nothing until the list response has filled dataList.
        getDataList();
        getDataText();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @OnClick({R.id.tv_del, R.id.tv_back, R.id.tv_copy, R.id.iv_share})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                this.finish();
                break;
            case R.id.tv_del:
                // An empty dataList means no list response has arrived or it held no voyages, so
                // no pop-up is shown.
                if (dataList.size() != 0) {
                    new VoyageQDPopView(getContext(), new VoyageQDPopView.ClickInterface() {
                        @Override
                        public void ok() {
                            if (tempList.size() > 0) {
                                // Joins the voyage numbers in tempList with commas and no trailing
                                // separator, e.g. A1 and B2 give "A1,B2"; getDataText then reloads
                                // the text without them.
                                StringBuffer sb = new StringBuffer();
                                for (int i = 0; i < tempList.size(); i++) {
                                    sb.append(tempList.get(i).voyageNo);
                                    if (i != tempList.size() - 1) {
                                        sb.append(",");
                                    }
                                }
                                delVoyageNoList = sb.toString().length() == 0 ? null : sb.toString();
                                getDataText();
                            }
                        }
                    }).show();
                }
                break;
            case R.id.tv_copy:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                ClipData mClipData = ClipData.newPlainText("text", tv_content.getText().toString());
                cm.setPrimaryClip(mClipData);
                showToast("文字已复制");
                break;
            case R.id.iv_share:
                // Exact match against the placeholder text for no voyages; any other text,
                // including an empty view before the text arrives, is written out and shared.
                if (tv_content.getText().toString().equals("无航次")) {
                    showToast("无分享内容");
                } else {
                    // The file name embeds today's month/day from getTime, and share rebuilds the
                    // same path, so both calls must produce the same name.
                    FileUtils.writeTxtToFile(tv_content.getText().toString(), Constants.FILEPATH, "邮轮报价 " + getTime() + "版.txt");
                    share(new File(Constants.FILEPATH + "邮轮报价 " + getTime() + "版.txt"));
                }
                break;
        }
    }

    /**
     * 获取文字
     */
    private void getDataText() {
        // Same request as getDataList but in "text" mode, carrying any excluded voyage numbers.
        RequestVoyage request = new RequestVoyage(cruiseName, month, cabinTypeEnd,
                money, "text", delVoyageNoList, cabinNum);
        HttpUtil.post(getContext(),
                "https://www.cruise-b2b.example/portal/p/exportMultiVoyagePriceTxtWeb", request, true,
                new HttpUtil.ResponseCallback<RsponseString>() {

                    // Failures are silent, and the views keep whatever they showed before.
                    @Override
                    public void onFailure(int ResponseCode, Exception e) {
                    }

                    @Override
                    public void onSuccess(int ResponseCode, RsponseString obj, String results) {
                        // On status 200, rows is the quotation text and the count is its length
                        // rounded to the nearest hundred, e.g. 1234 chars: 12.34 + 0.5 = 12.84,
                        // truncated to 12, shown as 1200; 1250 gives 1300. Other statuses show the
                        // server's message and keep the old text.
                        if (obj.status == 200) {
                            // 字数四舍五入到百位
                            tv_num.setText("约" + (int) ((double) obj.rows.length() / 100 + 0.5) * 100 + "字");
                            tv_content.setText(obj.rows);

                        } else {
                            showToast(obj.msg);
                        }
                    }
                }
        );
    }

    private void getDataList() {
        RequestVoyage request = new RequestVoyage(cruiseName, month, cabinTypeEnd,
                money, "look", delVoyageNoList, cabinNum);
        HttpUtil.post(getContext(),
                "https://www.cruise-b2b.example/portal/p/exportMultiVoyagePriceTxtWeb", request, true,
                new HttpUtil.ResponseCallback<RsponseList>() {

                    @Override
                    public void onFailure(int ResponseCode, Exception e) {
                    }

                    @Override
                    public void onSuccess(int ResponseCode, RsponseList obj, String results) {
                        if (obj.status == 200) {
                            // Replaces the list wholesale and leaves tempList as it is.
                            dataList = obj.rows;
                        } else {
                            showToast(obj.msg);
                        }
                    }
                }
        );
    }

    private void share(File file) {
        // If the file is missing after the write, the user gets a load-failure toast instead of a
        // share.
        if (file != null && file.exists()) {
            IWXAPI wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            wxApi.registerApp("YOUR_WECHAT_APP_ID");

            // 初始化一个WXFileObject对象
            WXFileObject fileObject = new WXFileObject();
            // 文件大小上限 10M
            fileObject.setContentLengthLimit(10 * 1024 * 1024);
            // 设置分享的文件路径
            fileObject.setFilePath(file.getPath());

            // 用 WXFileObject 对象初始化一个 WXMediaMessage 对象
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = fileObject;
            // 文件名称
            msg.title = "邮轮报价 " + getTime() + "版.txt";

            // 构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());  // transaction字段用于唯一标识一个请求
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;  // 发送到会话
            // 调用api接口，发送数据到微信
            wxApi.sendReq(req);
        } else {
            showToast("加载报价内容失败");
        }
    }

    /**
     * Builds a month/day label. The month is zero-padded to two digits and the day is not, so
     * March 7 gives "03/7"; Calendar.MONTH counts from 0, hence the +1.
     */
    private String getTime() {
        Calendar c = Calendar.getInstance();
        String month = (c.get(Calendar.MONTH) + 1) < 10 ? "0" + (c.get(Calendar.MONTH) + 1) : "" + (c.get(Calendar.MONTH) + 1);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        String time = "" + month + "/" + mDay;
        return time;
    }
}
