package com.welmelia.b2b.youlunhai.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.welmelia.b2b.youlunhai.R;

/**
 * One-button notice: title, message and an OK button that closes it and runs the listener.
 */
public class ModifyOKDialog extends Dialog {

    public ModifyOKDialog(Context context, String title, String msg, final View.OnClickListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_modify_ok);
        setCancelable(false);
        ((TextView) findViewById(R.id.tv_ok_title)).setText(title);
        ((TextView) findViewById(R.id.tv_ok_msg)).setText(msg);
        findViewById(R.id.tv_ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) listener.onClick(v);
            }
        });
    }
}
