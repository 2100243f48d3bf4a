/*
 * Static navigation helpers. They build an Intent for the target class, copy the bundle's entries
 * into it and start it, adding a new-task flag when the context is not an Activity. They also
 * provide a process-wide double-click guard and a check of whether the app's process is in the
 * foreground.
 */
package com.welmelia.b2b.youlunhai.framework;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

/**
 * Navigation of the A screens: the bundle's entries go straight into the Intent.
 */
public class UIManager {

    /**
     * Shared by every caller, so one fast click anywhere blocks the next one anywhere.
     */
    private static long lastClickTime;

    public static void turnToAct(Context context, Class<?> cls) {
        turnToAct(context, cls, null);
    }

    public static void turnToAct(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = intent(context, cls, bundle);
        // Starting an activity from a non-Activity context without NEW_TASK throws.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * context must be an Activity, or the cast throws ClassCastException.
     */
    public static void turnToActForResult(Context context, Class<?> cls, Bundle bundle, int requestCode) {
        ((Activity) context).startActivityForResult(intent(context, cls, bundle), requestCode);
    }

    private static Intent intent(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) intent.putExtras(bundle);
        return intent;
    }

    /** True for a click within 500 ms of the previous one. */
    public static boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < 500;
        // Only accepted clicks move the window: after an accepted click at 0 ms, a click at 300 is
        // fast and one at 600 is accepted, because 600 - 0 is not below 500.
        if (!fast) lastClickTime = now;
        return fast;
    }

    public static boolean isBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        // No process information counts as not in the background.
        if (list == null) return false;
        for (ActivityManager.RunningAppProcessInfo info : list) {
            if (info.processName.equals(context.getPackageName())) {
                // Any importance other than foreground, such as visible or cached, counts as
                // background.
                return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        // Reached when the app's own process is not listed.
        return false;
    }
}
