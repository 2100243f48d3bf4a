package com.welmelia.b2b.youlunhai.widget;

import android.view.View;
import android.widget.PopupWindow;

/**
 * The popup of the side pickers (city, plate, ship, order status, quotation voyages).
 */
public class MyPopWindow extends PopupWindow {

    /**
     * Passes straight to PopupWindow; no background or outside-touch setting is added here.
     */
    public MyPopWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }
}
