/*
 * Logs messages at error level under one fixed tag, printing a null message as "null".
 */
package com.welmelia.b2b.youlunhai.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "youlunhai";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
