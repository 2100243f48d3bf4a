/*
 * Shows a fixed service page in a web view. Going back steps through the page history before it
 * closes the screen. The hardware back key and the back view follow the same rule. onDestroy
 * detaches and destroys the web view after the base class teardown.
 */
package com.welmelia.b2b.youlunhai.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.framework.BaseActivity;
import com.welmelia.b2b.youlunhai.framework.customview.MyWebView;

public class ProtocolActivity extends BaseActivity {
    @Bind(R.id.wv)
    MyWebView wv;
    @Bind(R.id.tv_title)
    TextView tv_title;
    String h5_url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_protocol);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        wv.loadUrl("https://app.example/newapp/p/phone/service");
    }

    @Override
    protected void setListener() {

    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        setStatusColor(getResources().getColor(R.color.color_title));
    }

    @Override
    public void onBackPressed() {
        // Going back inside the web view first keeps the user on this screen until there is no
        // earlier page left.
        if (wv.canGoBack()) {
            wv.goBack();
        } else {
            finish();
        }
    }

    @Override
    @OnClick({R.id.tv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                if (wv.canGoBack()) {
                    wv.goBack();
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is removed from its parent before destroy so it is no longer attached when it
        // is torn down. Setting wv to null afterwards lets this check skip the block if it is
        // reached again.
        if (wv != null) {
            ((ViewGroup) wv.getParent()).removeView(wv);
            wv.removeAllViews();
            wv.destroy();
            wv = null;
        }
    }
}
