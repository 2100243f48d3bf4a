/*
 * Sets the popup to the full width and to the height of its content, makes it focusable and
 * touchable outside, then shows it at the bottom of the activity window through showBottom.
 */
package com.welmelia.b2b.youlunhai.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Full-width popup whose content the subclass builds; showBottom() opens it at the bottom of the
 * activity's window.
 */
public abstract class ZPopupWindow extends PopupWindow {
    private final Activity activity;

    public ZPopupWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        // generateCustomView runs inside this constructor, before the subclass's own constructor
        // body and field initialisers, so it must not rely on subclass fields.
        setContentView(generateCustomView(activity));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    protected abstract View generateCustomView(Context context);

    public void showBottom() {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
