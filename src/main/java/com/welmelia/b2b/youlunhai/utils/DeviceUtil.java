/*
 * Device and package helpers: dp to px conversion, the app's version name and the ANDROID_ID
 * value.
 */
package com.welmelia.b2b.youlunhai.utils;

import android.content.Context;
import android.provider.Settings;

public class DeviceUtil {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel. At density 1.5, 15dp is 22.5,
        // which becomes 23.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // Any lookup failure gives an empty string instead of throwing.
            return "";
        }
    }

    public static String getUniqueId(Context context) {
        // ANDROID_ID comes from secure settings.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
