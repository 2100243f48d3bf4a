/*
 * Builds a titleless notice dialog from the dialog_modify_ok layout. The back key and outside taps
 * do not close it; it closes from the OK or cancel button.
 */
package com.welmelia.b2b.youlunhai.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.welmelia.b2b.youlunhai.R;

/**
 * Notice with a title, a message and an OK button that closes it and runs the listener; style 1
 * adds a cancel button that only closes it.
 */
public class ModifyOKDialog extends Dialog {

    public ModifyOKDialog(Context context, String title, String msg, View.OnClickListener listener) {
        // Style 0 leaves the cancel view at the visibility the layout gives it.
        this(context, 0, title, msg, listener);
    }

    public ModifyOKDialog(Context context, int style, String title, String msg, final View.OnClickListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_modify_ok);
        // A subclass can call setCancelable(true) again after this constructor returns.
        setCancelable(false);
        ((TextView) findViewById(R.id.tv_ok_title)).setText(title);
        ((TextView) findViewById(R.id.tv_ok_msg)).setText(msg);
        View cancel = findViewById(R.id.tv_ok_cancel);
        // Only style 1 shows the cancel button explicitly. Its listener is set in every style, but
        // it does nothing while the view is hidden.
        if (style == 1) cancel.setVisibility(View.VISIBLE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes before running the listener, so the listener may open another dialog at
                // once.
                dismiss();
                // With a null listener, OK only closes the dialog.
                if (listener != null) listener.onClick(v);
            }
        });
    }
}
