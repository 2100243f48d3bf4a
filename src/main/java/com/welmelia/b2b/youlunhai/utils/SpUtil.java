/*
 * Wraps the "config" preferences file with string and boolean accessors. Writes use apply(), and
 * removeAll empties the whole file.
 */
package com.welmelia.b2b.youlunhai.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储（登录信息等）；getString 没有值时返回 ""
 */
public class SpUtil {

    /**
     * All instances open the same "config" file, so values written through one are seen by the
     * others.
     */
    private final SharedPreferences prefs;

    public SpUtil(Context context) {
        prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply() commits in the background. A failed write is not reported to the caller.
        prefs.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * Clears every key in "config", not only those written through this class.
     */
    public void removeAll() {
        prefs.edit().clear().apply();
    }
}
