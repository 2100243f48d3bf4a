/*
 * Shows one fixed web page under a title bar and lets the user share a screenshot of the whole
 * page. setContentLayout turns on whole-document drawing before the layout creates the web view,
 * and initView then loads the page. A share click draws the full page into a bitmap, writes it as
 * a JPEG in the cache directory, and opens the share popup.
 */
package com.welmelia.b2b.youlunhai.ui.activity.publiccl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.framework.BaseActivity;
import com.welmelia.b2b.youlunhai.framework.customview.MyWebView;
import com.welmelia.b2b.youlunhai.wxapi.SharePopWindow;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class WebActivity extends BaseActivity {
    @Bind(R.id.wv)
    MyWebView wv;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;
    /**
     * The fixed page that initView loads.
     */
    String h5_url = "https://web.example/wxpage/page.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void setContentLayout() {
        //允许绘制整个网页，用于截图分享
        checkSdkVersion();
        // enableSlowWholeDocumentDraw only takes effect if it is called before any WebView is
        // created, so checkSdkVersion has to stay ahead of this inflation of the MyWebView.
        setContentView(R.layout.activity_webview);
    }


    @Override
    protected void setListener() {
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        setStatusColor(getResources().getColor(R.color.color_title));
    }

    private void checkSdkVersion() {
        //如果是5.0系统
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        wv.setTv_title(tv_title);
        wv.loadUrl(h5_url);
        // Disabling the layout turns off the pull-to-refresh gesture around the web view.
        refresh_layout.setEnabled(false);

    }

    @Override
    protected void onDestroy() {
        wv.onPause();
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    @OnClick({R.id.iv_left, R.id.tv_share})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                hideKeyboard();
                finish();
                break;
            case R.id.tv_share:
                // The bitmap is captured and saved before the popup opens. saveImage recycles it,
                // so it cannot be used after the next line.
                Bitmap bmp = getBitmap(wv);
                saveImage(bmp);
                new SharePopWindow(this, true).show();

                break;
        }
    }

    public String saveImage(Bitmap bmp) {
        // Every share overwrites the same cache file.
        String path = getCacheDir().getAbsolutePath() + "/share.jpg";
        // A null bitmap skips writing but still returns the path, as a failed write does. The
        // returned path may therefore name a stale or missing file.
        if (bmp == null) {
            return new File(path).getAbsolutePath();
        }
        try {
            FileOutputStream fos = new FileOutputStream(path);
            // Quality 60 out of 100 gives a smaller file at the cost of image detail.
            bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.close();
            bmp.recycle();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new File(path).getAbsolutePath();
    }

    private Bitmap getBitmap(MyWebView webView) {
        if (webView == null) {
            return null;
        }

        Bitmap bitmap = null;

        try {
            // The height is the content height times the zoom scale, rounded by adding 0.5 before
            // truncating: 1000 × 1.5 + 0.5 = 1500.5 becomes 1500. ARGB_4444 uses two bytes per
            // pixel, which matters for a bitmap as tall as the whole page.
            bitmap = Bitmap.createBitmap(
                    webView.getWidth(),
                    (int) ((webView.getContentHeight() * wv.getScale()) + 0.5),
                    Bitmap.Config.ARGB_4444
            );
            Canvas canvas = new Canvas(bitmap);
            webView.draw(canvas);
        } catch (Exception e) {
            // Any exception from createBitmap or draw, such as a zero width before layout, gives
            // null, which saveImage treats as nothing to write.
            return null;
        }
        return bitmap;
    }
}
