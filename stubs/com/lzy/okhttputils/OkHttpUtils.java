// Stands in for okhttputils (com.lzy.okhttputils.OkHttpUtils, OkGo's predecessor, not served); shares OkGo's client.
package com.lzy.okhttputils;

import com.lzy.okgo.OkGo;
import com.lzy.okhttputils.request.BaseRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Dispatcher;

public class OkHttpUtils {
    private static final OkHttpUtils instance = new OkHttpUtils();

    public static OkHttpUtils getInstance() {
        return instance;
    }

    public static BaseRequest get(String url) {
        return new BaseRequest(url);
    }

    /** Cancels the calls tagged with tag; their callbacks are not delivered. */
    public void cancelTag(Object tag) {
        Dispatcher d = OkGo.getInstance().getOkHttpClient().dispatcher();
        List<Call> calls = new ArrayList<>(d.queuedCalls());
        calls.addAll(d.runningCalls());
        for (Call c : calls) if (tag.equals(c.request().tag())) c.cancel();
    }
}
