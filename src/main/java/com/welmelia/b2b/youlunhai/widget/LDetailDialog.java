package com.welmelia.b2b.youlunhai.widget;

import android.content.Context;

/**
 * Title and text with a button that closes it.
 */
public class LDetailDialog extends ModifyOKDialog {

    public LDetailDialog(Context context, String title, String content) {
        // With no listener, OK only closes the dialog.
        super(context, title, content, null);
        // Undoes the setCancelable(false) in ModifyOKDialog, so Back also closes it.
        setCancelable(true);
    }
}
