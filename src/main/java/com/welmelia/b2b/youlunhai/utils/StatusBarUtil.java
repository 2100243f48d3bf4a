/*
 * Colours the status bar on API 21 and above, where setStatusBarColor exists, and leaves older
 * versions unchanged.
 */
package com.welmelia.b2b.youlunhai.utils;

import android.app.Activity;
import android.os.Build;

public class StatusBarUtil {

    public static void setColorForSwipeBack(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= 21) activity.getWindow().setStatusBarColor(color);
    }
}
