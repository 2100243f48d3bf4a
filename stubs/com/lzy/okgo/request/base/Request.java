// Stands in for OkGo 3's request base class (com.lzy.okgo.request.base.Request, not served). Callers chain on raw
// types, so every fluent method lives here. execute() runs the call on OkGo's OkHttpClient and delivers on the main
// thread, nothing once the call is cancelled: 2xx -> onSuccess; non-2xx -> onError with the real code; no response
// -> onCacheSuccess when REQUEST_FAILED_READ_CACHE holds an earlier body for the cache key, else onError (code -1);
// then onFinish.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request<T, R>> {
    /**
     * Cached bodies live only in this static in-memory map, so they are lost when the process
     * ends, whereas OkGo keeps its cache in a database.
     */
    private static final Map<String, Object> cache = new ConcurrentHashMap<>();
    protected final String url;
    protected final HttpParams params = new HttpParams();
    private final HttpHeaders headers = new HttpHeaders();
    private Object tag;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private String cacheKey;

    public Request(String url) {
        this.url = url;
    }

    protected abstract okhttp3.Request.Builder builder();

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(HttpParams p) {
        params.urlParams.putAll(p.urlParams);
        params.fileParams.putAll(p.fileParams);
        return (R) this;
    }

    public R params(Map<String, ?> map) {
        for (Map.Entry<String, ?> e : map.entrySet()) params.put(e.getKey(), String.valueOf(e.getValue()));
        return (R) this;
    }

    public R headers(HttpHeaders h) {
        headers.headersMap.putAll(h.headersMap);
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R cacheMode(CacheMode mode) {
        cacheMode = mode;
        return (R) this;
    }

    public R cacheKey(String key) {
        cacheKey = key;
        return (R) this;
    }

    public void execute(final AbsCallback<T> callback) {
        final String key = cacheKey != null ? cacheKey : url + params;
        final Call call;
        try {
            okhttp3.Request.Builder b = builder().tag(tag);
            for (Map.Entry<String, String> e : headers.headersMap.entrySet()) b.header(e.getKey(), e.getValue());
            call = OkGo.getInstance().getOkHttpClient().newCall(b.build());
        } catch (Exception e) {
            fail(callback, null, -1, e, key);
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, call, -1, e, key);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                final int code = response.code();
                try {
                    if (!response.isSuccessful()) {
                        fail(callback, call, code, new IOException("HTTP " + code), key);
                        return;
                    }
                    final T body = callback.convertResponse(response);
                    if (cacheMode != CacheMode.NO_CACHE) cache.put(key, body);
                    deliver(call, () -> callback.onSuccess(new Response<>(body, code, null)), callback);
                } catch (Exception e) {
                    fail(callback, call, code, e, key);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void fail(final AbsCallback<T> callback, Call call, final int code, final Throwable e, String key) {
        final T cached = code == -1 && cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE ? (T) cache.get(key) : null;
        deliver(call, () -> {
            if (cached != null) callback.onCacheSuccess(new Response<>(cached, 200, null));
            else callback.onError(new Response<T>(null, code, e));
        }, callback);
    }

    /** Runs result then onFinish on the main thread, unless call (null before it is made) has been cancelled. */
    private static void deliver(final Call call, final Runnable result, final AbsCallback<?> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (call != null && call.isCanceled()) return;
            result.run();
            callback.onFinish();
        });
    }
}
