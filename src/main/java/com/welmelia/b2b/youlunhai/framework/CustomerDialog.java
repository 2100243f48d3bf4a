/*
 * Shows an indeterminate ProgressBar alone on a transparent, title-less window. The back key can
 * cancel the dialog when cancelable is true, but touches outside it never do.
 */
package com.welmelia.b2b.youlunhai.framework;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * Loading dialog: a spinner on a transparent window.
 */
public class CustomerDialog extends Dialog {

    public CustomerDialog(Context context) {
        // Cancelable by back press unless the two-argument form passes false.
        this(context, true);
    }

    public CustomerDialog(Context context, boolean cancelable) {
        super(context);
        // Must come before setContentView; window features cannot be requested once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent background leaves only the spinner visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(new ProgressBar(context));
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
    }
}
