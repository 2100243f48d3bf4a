/*
 * Stores each list as a fastjson array string under its key in a private preferences file.
 */
package com.welmelia.b2b.youlunhai.util;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists kept as JSON in the app's shared preferences.
 */
public class Preference {

    private static final String NAME = "preference";

    public static <T> List<T> getListObject(Context context, String key, Class<T> cls) {
        String json = context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, null);
        // A missing key gives a new empty ArrayList instead of null, and so does a null parse
        // result.
        List<T> list = json == null ? null : JSON.parseArray(json, cls);
        return list == null ? new ArrayList<T>() : list;
    }

    public static <T> void saveListObject(Context context, String key, List<T> list) {
        // apply() writes in the background, but a read right after it already sees the new value.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, JSON.toJSONString(list)).apply();
    }
}
