/*
 * Shows a web page whose title and url come from the intent's "bundle" extra, with JavaScript
 * enabled. A progress indicator is shown when each page starts and hidden when it finishes. Links
 * ending in "pdf", and every download, hand their url and the same title to PdfViewActivity and
 * then close this screen.
 */
package com.welmelia.b2b.youlunhai.ui.common;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.ui.BaseActivity;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webview;

    /**
     * Kept after initViews so the PDF handoffs can reuse its title.
     */
    private Bundle bundle;

    @Override
    public int getLayout() {
        return R.layout.layout_webview;
    }

    @Override
    public void initViews() {

        bundle = getIntent().getBundleExtra("bundle");
        viewTitle(bundle.getString("title"));
        String url = bundle.getString("url");
        // Shown before the first load; after that, onPageStarted and onPageFinished show and hide
        // the indicator for each page.
        showProgress("加载中...");
        webview.loadUrl(url);

        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        // File access stays enabled, but pages loaded from file URLs cannot read other file URLs
        // or reach other origins.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAppCacheEnabled(true);

        webview.setWebViewClient(client);
        webview.setDownloadListener(new MyWebViewDownLoadListener());
    }


    /**
     * A field initializer runs when the activity is constructed, before initViews, so the client
     * already exists when it is installed.
     */
    private WebViewClient client = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // PDF links are opened in the dedicated PDF viewer
            if (url.endsWith("pdf")) {
                // The indicator is hidden because this screen is about to close.
                hideProgress();
                Bundle newbun = new Bundle();
                newbun.putString("title", bundle.getString("title"));
                newbun.putString("url", url);
                changeView(PdfViewActivity.class,newbun);
                finish();
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showProgress();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideProgress();
        }
    };


    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype,
                                    long contentLength) {

            // Any download goes to PdfViewActivity, whatever its mimetype, under this screen's
            // title.
            hideProgress();
            Bundle newbun = new Bundle();
            newbun.putString("title", bundle.getString("title"));
            newbun.putString("url", url);
            changeView(PdfViewActivity.class,newbun);
            finish();

        }
    }


}
