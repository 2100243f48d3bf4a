package com.welmelia.b2b.youlunhai;

import android.net.Uri;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;
import com.welmelia.b2b.youlunhai.ui.activity.login.LoginActivity;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import server.StandInServer;

import static java.nio.charset.StandardCharsets.UTF_8;

/** Starts the stand-in backend on 127.0.0.1 and points OkGo's client (all of the app's HTTP, and Picasso's) at it. */
public final class StandIn {

    public static StandInServer start() throws Exception {
        return start(new StandInServer("stubs/server"));
    }

    /** The stand-in with n more voyages, copies of YL270705 (厦门-冲绳-厦门) a day apart from 2028-01-02, so that lists run over several pages. */
    public static StandInServer start(int n) throws Exception {
        Path dir = Files.createTempDirectory("standin");
        Files.copy(Paths.get("stubs/server/private_key.pem"), dir.resolve("private_key.pem"));
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), UTF_8));
        JSONArray voyages = data.getJSONArray("voyages");
        JSONObject model = voyages.getJSONObject(3);
        for (int i = 1; i <= n; i++) {
            voyages.add(new JSONObject(new LinkedHashMap<>(model)).fluentPut("voyageNo", String.format("YL28%04d", i))
                    .fluentPut("sailingDate", LocalDate.of(2028, 1, 1).plusDays(i).toString()));
        }
        Files.write(dir.resolve("data.json"), data.toJSONString().getBytes(UTF_8));
        return start(new StandInServer(dir.toString()));
    }

    private static StandInServer start(StandInServer server) throws Exception {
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

    /** From now on notes the URL, query included, of each request the app sends. */
    public static List<String> urls() {
        List<String> urls = new CopyOnWriteArrayList<>();
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            urls.add(chain.request().url().toString());
            return chain.proceed(chain.request());
        }).build());
        return urls;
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
