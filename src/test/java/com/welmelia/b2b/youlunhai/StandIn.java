package com.welmelia.b2b.youlunhai;

import android.net.Uri;
import android.widget.EditText;

import com.lzy.okgo.OkGo;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;
import com.welmelia.b2b.youlunhai.ui.activity.login.LoginActivity;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import server.StandInServer;

/** Starts the stand-in backend on 127.0.0.1 and points OkGo's client (all of the app's HTTP, and Picasso's) at it. */
public final class StandIn {

    public static StandInServer start() throws Exception {
        StandInServer server = new StandInServer("stubs/server");
        int port = server.start();
        OkGo.getInstance().setOkHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            HttpUrl url = chain.request().url().newBuilder().scheme("http").host("127.0.0.1").port(port).build();
            return chain.proceed(chain.request().newBuilder().url(url).build());
        }).build());
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication()).downloader(new Downloader() {
                @Override
                public Response load(Uri uri, int networkPolicy) throws IOException {
                    okhttp3.Response r = OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder().url(uri.toString()).build()).execute();
                    if (!r.isSuccessful()) throw new ResponseException(r.message(), networkPolicy, r.code());
                    return new Response(r.body().byteStream(), false, r.body().contentLength());
                }

                @Override
                public void shutdown() {
                }
            }).build());
        } catch (IllegalStateException alreadySet) {
            // one Picasso for the JVM; its downloader always asks OkGo for the current client
        }
        return server;
    }

    /** Logs in as 13800000001/123456 on the login screen, as a user does: both generations' sessions are then set. */
    public static void login() throws Exception {
        ActivityController<LoginActivity> started = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = started.get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
        login.findViewById(R.id.tv_login).performClick();
        Ui.waitFor(login::isFinishing);
        started.destroy();
    }
}
