/*
 * Sends GET, POST and multipart upload requests through OkGo and reduces each answer to a status,
 * a message and a rows string for an HttpListener. Every public method builds a request and hands
 * it to send. send attaches the parameters, runs the request asynchronously, parses the JSON body
 * on success and maps any failure to fixed values. onReturn then calls the listener and catches
 * anything it throws.
 */
package com.welmelia.b2b.youlunhai.http;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import org.json.JSONObject;

import java.io.File;
import java.util.Map;

/**
 * 网络请求：回调得到服务端的 status、msg 和 rows 的 JSON 文本（getOrigin 为整个返回体），在主线程
 */
public class Http {

    public static void get(String url, Map<String, String> params, HttpListener listener) {
        send(OkGo.<String>get(url), params, null, listener, false);
    }

    public static void post(String url, Map<String, String> params, HttpListener listener) {
        send(OkGo.<String>post(url), params, null, listener, false);
    }

    /**
     * Same as get, except rows carries the whole response body instead of only its rows field.
     */
    public static void getOrigin(String url, Map<String, String> params, HttpListener listener) {
        send(OkGo.<String>get(url), params, null, listener, true);
    }

    /**
     * The file goes into its own HttpParams under fileKey, and send attaches it after the plain
     * parameters.
     */
    public static void upLoadFile(String url, Map<String, String> params, String fileKey, File file, HttpListener listener) {
        HttpParams fileParams = new HttpParams();
        fileParams.put(fileKey, file);
        send(OkGo.<String>post(url), params, fileParams, listener, false);
    }

    private static void send(Request<String, ?> request, Map<String, String> params, HttpParams fileParams,
                             final HttpListener listener, final boolean origin) {
        // A null map sends the request with no fields of its own.
        if (params != null) request.params(params);
        if (fileParams != null) request.params(fileParams);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                int status;
                String msg, rows;
                try {
                    JSONObject obj = new JSONObject(response.body());
                    // optInt gives 0 when status is missing or not a number, and optString gives
                    // "" for a missing msg or rows.
                    status = obj.optInt("status");
                    msg = obj.optString("msg");
                    rows = origin ? response.body() : obj.optString("rows");
                } catch (Exception e) {
                    // A body that is not a JSON object lands here and reaches the listener as
                    // status -1 with empty rows.
                    status = -1;
                    msg = "数据解析失败";
                    rows = "";
                }
                onReturn(listener, status, msg, rows);
            }

            @Override
            public void onError(Response<String> response) {
                // The response's HTTP code is passed as the status, so callers see it next to the
                // fixed failure message.
                onReturn(listener, response.code(), "网络请求失败", "");
            }
        });
    }

    private static void onReturn(HttpListener listener, int status, String msg, String rows) {
        // Anything the listener throws is caught and printed, so it does not propagate into the
        // OkGo callback.
        try {
            listener.onReturn(status, msg, rows);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
