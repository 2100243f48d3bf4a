/*
 * Shows Android toasts through one shared static Toast, and does nothing while UIManager reports
 * the app in the background. Each new toast cancels the previous one, so messages replace each
 * other rather than queue.
 */
package com.welmelia.b2b.youlunhai.utils;

import android.content.Context;
import android.widget.Toast;

import com.welmelia.b2b.youlunhai.framework.UIManager;

public class ToastUtil {

    /**
     * Holds the toast shown most recently, so a later call or cancleToast can cancel it.
     */
    private static Toast intance;

    public static void showToast(Context context, String txt, int duration) {
        if (!UIManager.isBackground(context)) {
            if (intance == null) {
                intance = Toast.makeText(context, txt, duration);
            } else {
                // Cancelling first removes the current message at once, so the new one does not
                // wait behind it.
                intance.cancel();
                intance = Toast.makeText(context, txt, duration);
                intance.setDuration(duration);
                intance.setText(txt);
            }
            intance.show();
        }
    }

    public static void showShortToast(Context context, String txt) {
        if (!UIManager.isBackground(context)) {
            if (intance == null) {
                intance = Toast.makeText(context, txt, Toast.LENGTH_SHORT);
            } else {
                intance.cancel();
                intance = Toast.makeText(context, txt, Toast.LENGTH_SHORT);
                intance.setDuration(Toast.LENGTH_SHORT);
                intance.setText(txt);
            }
            intance.show();
        }
    }

    public static void cancleToast() {
        if (intance != null) {
            intance.cancel();
        }
    }

    /**
     * Time in milliseconds when showToast3M last let a toast through; the starting value of zero
     * lets the first call pass.
     */
    private static long showTime = 0;

    //时间间隔大于3秒后再显示
    public static void showToast3M(Context context, String txt, int duration) {
        if (!UIManager.isBackground(context)) {
            long res = showTime + 3000;
            long now = System.currentTimeMillis();
            // For example, after a toast at 10000 ms, res is 13000, so a call at 12500 is dropped
            // and a call at 13000 is shown.
            if (res <= now) {
                showTime = System.currentTimeMillis();
                showToast(context, txt, duration);
            }
        }
    }
}
