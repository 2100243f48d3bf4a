/*
 * A WebView that opens each followed link in itself, shows a loading dialog until page progress
 * reaches 100, and copies the page title into an optional TextView. After a page finishes, it runs
 * script that calls resize through the bridge named App with the body's height. resize then sets
 * this view's height from that value and its width to the screen width. The constructor casts its
 * context to Activity, so the view must be inflated from an Activity.
 */
package com.welmelia.b2b.youlunhai.framework.customview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelia.b2b.youlunhai.framework.CustomerDialog;
import com.welmelia.b2b.youlunhai.utils.StringUtil;

public class MyWebView extends WebView {

	Activity mContext;
	TextView tv_title;
	CustomerDialog dialog;
	
	public MyWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = (Activity) context;
		dialog = new CustomerDialog(getContext());
		init();
	}

	/**
	 * Optional; while it is null, page titles are not copied anywhere.
	 */
	public void setTv_title(TextView tv_title) {
		this.tv_title = tv_title;
	}

	@SuppressLint("JavascriptInterface")
	@TargetApi(19)
	public void init(){
		getSettings().setDatabaseEnabled(true);
		getSettings().setBuiltInZoomControls(false);
		getSettings().setSupportZoom(false);
		getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		getSettings().setDatabasePath(getContext().getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
		getSettings().setUseWideViewPort(true);
		getSettings().setLoadWithOverviewMode(true);
		getSettings().setDomStorageEnabled(true);
		getSettings().setBlockNetworkImage(false);
		// Pages are fetched from the network rather than the HTTP cache.
		getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		getSettings().setPluginState(WebSettings.PluginState.ON);
		setInitialScale(100);
		setHorizontalScrollBarEnabled(false);
		getSettings().setJavaScriptEnabled(true);
		// Exposes this object to page script as App; on API 17 and up only @JavascriptInterface
		// methods, here resize, can be called.
		addJavascriptInterface(this, "App");
		
		setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) { 
				super.onProgressChanged(view, newProgress);
				
				try{
					// Any progress below 100 shows the dialog if it is hidden, and 100 hides it.
					// Exceptions from show or dismiss are printed rather than thrown.
					if (newProgress == 100) {
						if(dialog!=null && dialog.isShowing()){
							dialog.dismiss();
						}
					} else {
						if(dialog!=null && !dialog.isShowing()){
							dialog.show();
						}
					}
				}catch(Exception e){
					e.printStackTrace();
				}
			}
			
			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
			}
		});
		
		setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading the URL here and returning true keeps link navigation inside this view.
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				if(StringUtil.isNotEmpty(view.getTitle())&&tv_title!=null){
					tv_title.setText(view.getTitle());
				}
				MyWebView.this.loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)"); 
			}
			
			@Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// An SSL error cancels the load. On API 21 and up, mixed content is also set to
				// never allowed for later loads.
				if (Build.VERSION.SDK_INT >= 21){ 
			        getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);  
			    }  
			    handler.cancel();
			}
		});		
	}

	@JavascriptInterface
	public void resize(final float height) {
		// Bridge calls arrive off the UI thread, so the layout change is posted to it. The height
		// is CSS pixels times density; for example, 500 at density 3 gives 1500 pixels.
		mContext.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				setLayoutParams(new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, (int) (height * getResources().getDisplayMetrics().density)));
			}
		});
	}
}
