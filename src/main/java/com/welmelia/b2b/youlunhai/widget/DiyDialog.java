/*
 * Shows a non-cancelable dialog in the CustomDialog style, with the given layout resource as its
 * content.
 */
package com.welmelia.b2b.youlunhai.widget;

import android.app.Dialog;
import android.content.Context;

import com.welmelia.b2b.youlunhai.R;

public class DiyDialog extends Dialog {
    public DiyDialog(Context context, int resId) {
        super(context, R.style.CustomDialog);
        setContentView(resId);
        setCancelable(false);
    }
}
