package com.welmelia.b2b.youlunhai.network;

import com.google.gson.Gson;

public class GsonSingle {

    private static Gson gson;

    public static synchronized Gson getGson() {
        if (gson == null) gson = new Gson();
        return gson;
    }
}
