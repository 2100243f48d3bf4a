package com.welmelia.b2b.youlunhai;

import android.widget.EditText;

import com.lzy.okgo.OkGo;
import com.welmelia.b2b.youlunhai.ui.activity.login.LoginActivity;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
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
