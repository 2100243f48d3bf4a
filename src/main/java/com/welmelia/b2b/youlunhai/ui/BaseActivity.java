/*
 * Wraps every screen in layout_base: the subclass layout goes into fl_base_content under a title
 * bar that stays hidden until viewTitle or viewRightMenu shows it. The class also owns one
 * progress dialog that the back key cannot dismiss, and alert dialogs whose listener fires only on
 * 确定. Its navigation nests all extras under the single key "bundle", so a target screen must read
 * that one extra rather than separate keys.
 */
package com.welmelia.b2b.youlunhai.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.utils.ToastUtil;

/**
 * Base of the B screens: puts getLayout() under a shared title bar, binds the views, then calls
 * initViews(). Extras go to the next screen inside one "bundle" extra.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Called when the user presses 确定.
     */
    public interface OnDialogListener {
        void onConfirm();
    }

    public interface OnRightClickListener {
        void onClick();
    }

    /**
     * Only ever made visible here; nothing in this class hides it again.
     */
    private View rl_base_title;
    private ProgressDialog progress;

    public abstract int getLayout();

    public abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base layout must be set first, because the title bar and content frame are looked up
        // in it.
        setContentView(R.layout.layout_base);
        rl_base_title = findViewById(R.id.rl_base_title);
        // attachToRoot is true, so the subclass layout is added straight into the content frame.
        LayoutInflater.from(this).inflate(getLayout(), (ViewGroup) findViewById(R.id.fl_base_content), true);
        // Binding runs after inflation, so @BindView fields resolve in both the base and the
        // subclass layouts.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Dismissed so a showing dialog does not outlive the window.
        hideProgress();
        super.onDestroy();
    }

    public void viewTitle(String title) {
        // Makes the title bar visible as well as setting its text.
        rl_base_title.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_base_title)).setText(title);
    }

    public void viewRightMenu(String text, OnRightClickListener listener) {
        TextView tv = (TextView) findViewById(R.id.tv_base_right);
        tv.setText(text);
        showRight(tv, listener);
    }

    public void viewRightMenu(int icon, OnRightClickListener listener) {
        ImageView iv = (ImageView) findViewById(R.id.iv_base_right);
        iv.setImageResource(icon);
        showRight(iv, listener);
    }

    /**
     * listener must not be null; it is called without a check on every click.
     */
    private void showRight(View v, final OnRightClickListener listener) {
        rl_base_title.setVisibility(View.VISIBLE);
        // The text and icon slots are separate views; each call shows only its own.
        v.setVisibility(View.VISIBLE);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick();
            }
        });
    }

    /** android:onClick of the title bar's back button. */
    public void onBack(View v) {
        finish();
    }

    public void showProgress() {
        showProgress("加载中...");
    }

    public void showProgress(String msg) {
        if (progress == null) {
            progress = new ProgressDialog(this);
            // Not cancelable, so only hideProgress closes it.
            progress.setCancelable(false);
        }
        progress.setMessage(msg);
        progress.show();
    }

    public void hideProgress() {
        // Safe to call when nothing was ever shown.
        if (progress != null && progress.isShowing()) progress.dismiss();
    }

    public void showToast(String msg) {
        ToastUtil.showShortToast(this, msg);
    }

    /** One-button message; the listener (may be null) runs when the user confirms. */
    public void showSuccess(String msg, OnDialogListener listener) {
        dialog(msg, listener, false);
    }

    /** Confirm/cancel question; the listener runs only on confirm. */
    public void showTip(String msg, OnDialogListener listener) {
        dialog(msg, listener, true);
    }

    private void dialog(String msg, final OnDialogListener listener, boolean cancel) {
        // setCancelable(false): the back key cannot close the dialog, so the user must press a
        // button.
        AlertDialog.Builder b = new AlertDialog.Builder(this).setMessage(msg).setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With a null listener the button only closes the dialog.
                        if (listener != null) listener.onConfirm();
                    }
                });
        // A null listener on the cancel button just dismisses the dialog.
        if (cancel) b.setNegativeButton("取消", null);
        b.show();
    }

    public void changeView(Class<?> cls) {
        changeView(cls, null);
    }

    public void changeView(Class<?> cls, Bundle bundle) {
        startActivity(intent(cls, bundle));
    }

    public void changeViewForResult(Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(intent(cls, bundle), requestCode);
    }

    private Intent intent(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // Nested under "bundle", unlike UIManager, which copies the entries flat.
        if (bundle != null) intent.putExtra("bundle", bundle);
        return intent;
    }

    public boolean isEmpty(String s) {
        // The literal text "null" also counts as empty: isEmpty("null") is true, while isEmpty("
        // ") is false.
        return TextUtils.isEmpty(s) || "null".equals(s);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        // Unchecked cast; a wrong T throws where the result is assigned.
        return (T) findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(View parent, int id) {
        return (T) parent.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(Dialog dialog, int id) {
        return (T) dialog.findViewById(id);
    }
}
