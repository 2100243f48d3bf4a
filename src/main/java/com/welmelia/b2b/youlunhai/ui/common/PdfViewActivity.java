/*
 * Downloads a PDF from the URL in the launching intent's "bundle" extra to a fixed path on
 * external storage, shows it in a PDFView, and lets the user share that file to a WeChat chat.
 * initViews reads the title and URL, shows a progress dialog, wires the share menu and starts the
 * download tagged with this activity, which onDestroy later cancels by that tag. The download
 * callback stores the result in localFile, which wxShare checks before share sends it; on failure
 * a dialog finishes the activity.
 */
package com.welmelia.b2b.youlunhai.ui.common;

import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.FileCallback;
import com.lzy.okhttputils.request.BaseRequest;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.ui.BaseActivity;
import com.welmelia.b2b.youlunhai.util.LogUtil;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * PDF查看
 */
public class PdfViewActivity extends BaseActivity {
    @BindView(R.id.pdfView)
    PDFView pdfView;
    /**
     * Stays null until a download succeeds, so sharing is refused until then.
     */
    private File localFile;
    @Override
    public int getLayout() {
        return R.layout.layout_pdf_view;
    }

    @Override
    public void initViews() {
        // Requires the intent to carry a "bundle" extra; without one, getBundleExtra gives null
        // and the next line throws.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        viewTitle(bundle.getString("title"));
        String url = bundle.getString("url");
        showProgress("加载中...");
        viewRightMenu(R.drawable.ic_icon_share, new OnRightClickListener() {
            @Override
            public void onClick() {
                wxShare();
            }
        });
        // Every run saves to the same directory and file name, and the tag lets onDestroy cancel
        // this request.
        OkHttpUtils.get(url)
                .tag(this)
                .execute(new DownloadFileCallBack(Environment.getExternalStorageDirectory().getPath() + "/ylh", "电子合同.pdf"));
    }
    @Override
    public void onDestroy(){
        super.onDestroy();
        // Cancels any still-running download tagged with this activity.
        OkHttpUtils.getInstance().cancelTag(this);
    }


    /**
     * 下载回调
     */
    private class DownloadFileCallBack extends FileCallback{
        public DownloadFileCallBack(String destFileDir, String destFileName) {
            super(destFileDir, destFileName);
        }

        @Override
        public void onBefore(BaseRequest request) {

        }

        @Override
        public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

        }

        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            // After the parent's handling, the progress dialog is hidden and the failure dialog
            // closes the screen when confirmed.
            super.onError(isFromCache, call, response, e);
            hideProgress();
            showSuccess("加载电子合同失败", new OnDialogListener() {
                @Override
                public void onConfirm() {
                    finish();
                }
            });
        }


        @Override
        public void onResponse(boolean isFromCache, File file, Request request, Response response) {
            hideProgress();
            // Kept for the share action, which reads this path.
            localFile = file;
            LogUtil.e("===file="+file.getPath());
            // Opens the document at its first page, index 0.
            pdfView.fromFile(file)
                    .defaultPage(0)
                    .load();

        }
    }
    /**
     * 分享
     */
    private void wxShare() {
        // Also refuses if the file was deleted after downloading.
        if (localFile == null || !localFile.exists()) {
            showToast("加载电子合同失败");
        } else {
            share();
        }
    }

    private void share() {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        wxApi.registerApp("YOUR_WX_APP_ID");

        WXFileObject wxPdf = new WXFileObject();
        // Limits content to 10 * 1024 * 1024 = 10,485,760 bytes.
        wxPdf.setContentLengthLimit(10 * 1024 * 1024);

        wxPdf.setFilePath(localFile.getPath());

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = wxPdf;
        msg.title = localFile.getName();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());//transaction字段用于唯一标示一个请求
        req.message = msg;
        // Sends the file to a single chat conversation.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }
}
