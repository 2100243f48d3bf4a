/*
 * Runs one fixed start-up order for subclass screens and gives them shared helpers. onCreate takes
 * the application's preference store, lets the subclass set its layout and binds annotated views.
 * It then calls initView, setListener and processLogic in that order, so each step can use what
 * the earlier one built. A connectivity receiver is registered only while the screen is resumed
 * and reports to onNetChanged. One progress dialog is created on first use and reused after that.
 */
package com.welmelia.b2b.youlunhai.framework;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welmelia.b2b.youlunhai.application.SoftApplication;
import com.welmelia.b2b.youlunhai.network.bean.MainBean;
import com.welmelia.b2b.youlunhai.network.newchange.INetChangedListener;
import com.welmelia.b2b.youlunhai.receiver.NetWorkStateReceiver;
import com.welmelia.b2b.youlunhai.ui.activity.login.LoginActivity;
import com.welmelia.b2b.youlunhai.utils.SpUtil;
import com.welmelia.b2b.youlunhai.utils.StringUtil;
import com.welmelia.b2b.youlunhai.utils.ToastUtil;

import java.util.List;

/**
 * Base of the A screens: setContentLayout(), view binding, then initView, setListener and
 * processLogic. The session lives in sp (the application's preferences).
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, INetChangedListener {

    /** Search conditions shared by the A screens. */
    public static List<MainBean> cruiseList, startCityList, voyageStartCityList, taretCityList, sailTime;

    /**
     * Set to this activity in onCreate, before any subclass hook runs.
     */
    protected Context context;
    /**
     * The same store the application created, so writes here are seen by every screen.
     */
    public SpUtil sp;
    /**
     * Created on first use by showProgressDialog and reused after that.
     */
    private ProgressDialog progressDialog;
    /**
     * One receiver per screen; onResume registers it and onPause unregisters it, and the two calls
     * must stay paired.
     */
    private final NetWorkStateReceiver netWorkStateReceiver = new NetWorkStateReceiver();

    /**
     * Must call setContentView, because binding runs right after it.
     */
    public abstract void setContentLayout();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void setListener();

    protected abstract void processLogic(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        sp = SoftApplication.softApplication.sp;
        setContentLayout();
        // Binding needs the views that setContentLayout created and must come before initView uses
        // them.
        ButterKnife.bind(this);
        initView(savedInstanceState);
        setListener();
        // Runs last, so network or data logic sees bound views and installed listeners.
        processLogic(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is set before registering, so the first broadcast already has a target.
        netWorkStateReceiver.setiNetChangedListener(this);
        registerReceiver(netWorkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        // Unregistered before super.onPause, matching the registration in every onResume.
        unregisterReceiver(netWorkStateReceiver);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Dismissed here so a showing dialog does not outlive its window.
        dismissProgressDialog();
        super.onDestroy();
    }

    /**
     * Empty default; subclasses override it to handle clicks.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Empty default, called with the connection and Wi-Fi state on every change.
     */
    @Override
    public void onNetChanged(boolean isConnected, boolean isWifi) {
    }

    public boolean isSupportSwipeBack() {
        return true;
    }

    public Activity getContext() {
        return this;
    }

    public void showToast(String msg) {
        ToastUtil.showShortToast(this, msg);
    }

    public boolean isLogin() {
        // A non-empty stored "token" means logged in; this is not the user id that App.isLogin
        // checks.
        return StringUtil.isNotEmpty(sp.getString("token"));
    }

    public void goLogin() {
        // Opens the login screen on top; this screen is not finished.
        UIManager.turnToAct(this, LoginActivity.class);
    }

    /** Redraws a view whose content is about to change. */
    public void updateUI(View v) {
        // requestLayout only schedules a new measure and layout pass.
        v.requestLayout();
    }

    public void hideKeyboard() {
        View v = getCurrentFocus();
        // Without a focused view there is no window token, so nothing is hidden.
        if (v != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /** Takes the focus (and so the keyboard) away from the text fields. */
    public void setFocus(View v) {
        v.setFocusable(true);
        // Without focusable-in-touch-mode, requestFocus fails in touch mode and the text field
        // keeps the focus.
        v.setFocusableInTouchMode(true);
        v.requestFocus();
    }

    public void displayImage(String url, ImageView iv) {
        Glide.with(this).load(url).into(iv);
    }

    public void setStatusColor(int color) {
        // setStatusBarColor exists only from API 21; older devices keep their colour.
        if (Build.VERSION.SDK_INT >= 21) getWindow().setStatusBarColor(color);
    }

    public void setStatusBarTransparent() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public void showProgressDialog() {
        showProgressDialog("加载中...");
    }

    public void showProgressDialog(String msg) {
        // The dialog is created once; later calls only change its message.
        if (progressDialog == null) progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        // Checked first so an unshown or never-created dialog is left alone.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }
}
