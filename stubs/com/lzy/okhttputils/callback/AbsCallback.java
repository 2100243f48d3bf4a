// Stands in for okhttputils' com.lzy.okhttputils.callback.AbsCallback (not served): parseNetworkResponse runs on
// the network thread, onResponse/onError on the main thread; downloadProgress is never called.
package com.lzy.okhttputils.callback;

import com.lzy.okhttputils.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    public void onBefore(BaseRequest request) {
    }

    public abstract T parseNetworkResponse(Response response) throws Exception;

    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }

    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
    }

    public abstract void onResponse(boolean isFromCache, T t, Request request, Response response);
}
