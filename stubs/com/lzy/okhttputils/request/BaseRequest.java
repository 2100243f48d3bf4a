// Stands in for okhttputils' com.lzy.okhttputils.request.BaseRequest (not served): the GET that OkHttpUtils.get
// makes, run as an OkGo GET (main-thread callbacks, none once the call is cancelled).
package com.lzy.okhttputils.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okhttputils.callback.AbsCallback;

@SuppressWarnings({"unchecked", "rawtypes"})
public class BaseRequest {
    private final GetRequest<Object> request;

    public BaseRequest(String url) {
        request = OkGo.get(url);
    }

    public BaseRequest tag(Object tag) {
        request.tag(tag);
        return this;
    }

    public void execute(final AbsCallback callback) {
        callback.onBefore(this);
        request.execute(new com.lzy.okgo.callback.AbsCallback<Object>() {
            @Override
            public Object convertResponse(okhttp3.Response response) throws Exception {
                return callback.parseNetworkResponse(response);
            }

            @Override
            public void onSuccess(Response<Object> response) {
                // Here isFromCache is always false and the request and response are always null,
                // whereas okhttputils hands the callback the real okhttp Request and Response.
                callback.onResponse(false, response.body(), null, null);
            }

            @Override
            public void onError(Response<Object> response) {
                callback.onError(false, null, null, (Exception) response.getException());
            }
        });
    }
}
