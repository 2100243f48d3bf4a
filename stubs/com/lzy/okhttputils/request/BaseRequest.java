// Stands in for okhttputils' com.lzy.okhttputils.request.BaseRequest (not served): a GET on OkGo's client, callbacks
// on the main thread, none once the call is cancelled.
package com.lzy.okhttputils.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okhttputils.callback.AbsCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class BaseRequest {
    protected final String url;
    protected Object tag;

    public BaseRequest(String url) {
        this.url = url;
    }

    public BaseRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public void execute(final AbsCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        callback.onBefore(this);
        okhttp3.Request request = new okhttp3.Request.Builder().url(url).tag(tag).build();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                main.post(() -> {
                    if (!call.isCanceled()) callback.onError(false, call, null, e);
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                try {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    final Object body = callback.parseNetworkResponse(response);
                    main.post(() -> {
                        if (!call.isCanceled()) callback.onResponse(false, body, call.request(), response);
                    });
                } catch (final Exception e) {
                    main.post(() -> {
                        if (!call.isCanceled()) callback.onError(false, call, response, e);
                    });
                } finally {
                    response.close();
                }
            }
        });
    }
}
