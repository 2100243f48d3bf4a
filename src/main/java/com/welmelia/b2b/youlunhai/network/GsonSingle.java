/*
 * Hands out one shared Gson instance through getGson.
 */
package com.welmelia.b2b.youlunhai.network;

import com.google.gson.Gson;

public class GsonSingle {

    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }
}
