// Stands in for OkGo 3's callback base (com.lzy.okgo.callback.AbsCallback, not served): convertResponse runs
// on the network thread, the other methods on the main thread, onFinish last.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * OkGo's onStart and upload and download progress callbacks are not part of this stub.
 */
public abstract class AbsCallback<T> {

    public abstract T convertResponse(okhttp3.Response response) throws Exception;

    public abstract void onSuccess(Response<T> response);

    public void onCacheSuccess(Response<T> response) {
    }

    public void onError(Response<T> response) {
    }

    public void onFinish() {
    }
}
