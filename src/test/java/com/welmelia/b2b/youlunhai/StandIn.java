package com.welmelia.b2b.youlunhai;

import com.lzy.okgo.OkGo;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import server.StandInServer;

/** Starts the stand-in backend on 127.0.0.1 and points OkGo's client (all of the app's HTTP) at it. */
public final class StandIn {

    public static StandInServer start() throws Exception {
        StandInServer server = new StandInServer("stubs/server");
        int port = server.start();
        OkGo.getInstance().setOkHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            HttpUrl url = chain.request().url().newBuilder().scheme("http").host("127.0.0.1").port(port).build();
            return chain.proceed(chain.request().newBuilder().url(url).build());
        }).build());
        return server;
    }
}
