/*
 * Wraps OkGo POST calls so one call gives a screen a parsed object, a shared progress dialog and
 * session handling. Every overload funnels into the seven-argument postRefresh. It turns the
 * request object into form params through a Gson round trip, adds headers and a custom User-Agent,
 * and parses the body into the type captured from the ResponseCallback subclass. The static
 * progressDialog is shared by all requests. A status 9000 body or an HTTP 401 clears stored
 * preferences, opens LoginActivity and sets relogin.
 */
package com.welmelia.b2b.youlunhai.network;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;

import com.google.gson.internal.$Gson$Types;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.application.SoftApplication;
import com.welmelia.b2b.youlunhai.framework.CustomerDialog;
import com.welmelia.b2b.youlunhai.framework.UIManager;
import com.welmelia.b2b.youlunhai.ui.activity.login.LoginActivity;
import com.welmelia.b2b.youlunhai.utils.CheckNetWorkUtil;
import com.welmelia.b2b.youlunhai.utils.DeviceUtil;
import com.welmelia.b2b.youlunhai.utils.ToastUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONObject;

public class HttpUtil {

    /**
     * One dialog for the whole app: showProgressDialog reuses it while it is showing, and
     * dismissProgressDialog clears the field.
     */
    public static CustomerDialog progressDialog;
    /**
     * Holds 0 or 1; onError skips the login redirect and the failure toast while it is 1, and
     * every onSuccess resets it to 0.
     */
    public static int relogin = 0;

    public static <T> void post(final Context context, String url, Object object,
                                final boolean isShowDialog, final ResponseCallback<T> callback) {
        // Delegates with no refresh layout and mHasCancle set to true.
        postRefresh(null, context, url, object, isShowDialog, true, callback);
    }

    public static <T> void post(final Context context, String url, Object object,
                                final boolean isShowDialog, boolean mHasCancle, final ResponseCallback<T> callback) {
        postRefresh(null, context, url, object, isShowDialog, mHasCancle, callback);
    }

    public static <T> void postRefresh(final SwipeRefreshLayout refreshLayout, final Context context, String url, Object object,
                                       final boolean isShowDialog, final ResponseCallback<T> callback) {
        postRefresh(refreshLayout, context, url, object, isShowDialog, true, callback);
    }

    public static <T> void postRefresh(final SwipeRefreshLayout refreshLayout, final Context context, String url, Object object,
                                       final boolean isShowDialog, boolean mHasCancle, final ResponseCallback<T> callback) {


        // Without a network, only a toast is shown and the refresh indicator stopped; execution
        // still continues to the request below.
        if (!CheckNetWorkUtil.netWorkIsAvailable(context)) {
            try {
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
            } catch (Exception e) {
            }

            ToastUtil.showShortToast(context, context.getString(R.string.net_error));
        }

        if (isShowDialog) {
            showProgressDialog(context, mHasCancle);
        }

        // Tagging with the context lets OkGo cancel all of that screen's requests by the same tag.
        PostRequest request = (PostRequest) OkGo.<String>post(url).tag(context);
        // Serializing to JSON and back into a Map turns the object's fields into form params; Gson
        // reads numbers back as Double, so an int field 3 is sent as 3.0.
        request.params(GsonSingle.getGson().fromJson(GsonSingle.getGson().toJson(object), Map.class));

        // The User-Agent becomes clientapp/<version name> (Linux; Android <release>;
        // <manufacturer> Build/<id>  );android;deviceToken=<unique id>.
        request.cacheMode(CacheMode.NO_CACHE).headers(SoftApplication.softApplication.getHearMap())
                .headers("User-Agent", String.format("%s/%s (Linux; Android %s; %s Build/%s  ", "clientapp", DeviceUtil.getVersionName(context), Build.VERSION.RELEASE, Build.MANUFACTURER, Build.ID) + ");android;deviceToken=" + DeviceUtil.getUniqueId(context)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                }

                relogin = 0;
                try {
                    // Status 9000 in the body counts as an ended session even though HTTP
                    // succeeded: preferences are wiped, the login screen opens, and the callback
                    // is not called.
                    if (new JSONObject(response.body()).optString("status").equals("9000") && relogin == 0) {
                        relogin = 1;
                        ToastUtil.showShortToast(context, context.getString(R.string.re_login));
                        SoftApplication.softApplication.sp.removeAll();
                        UIManager.turnToAct(context, LoginActivity.class);
                    } else {
                        //此处做下判断 如果 status 为 400 时不存在rows 删除rows
                        if (new JSONObject(response.body()).optString("status").equals("400")) {
                            // For status 400 the text "rows":"", is removed before parsing, so
                            // {"status":"400","rows":"","msg":"x"} is parsed as
                            // {"status":"400","msg":"x"}, with no rows field.
                            T bean = GsonSingle.getGson().fromJson(response.body().replace("\"rows\":\"\",", ""), callback.mType);
                            callback.onSuccess(response.code(), bean, response.body());
                        } else {
                            T bean = GsonSingle.getGson().fromJson(response.body(), callback.mType);
                            callback.onSuccess(response.code(), bean, response.body());
                        }
                    }
                } catch (Exception e) {
                    // Parse errors and exceptions thrown from the callback are only printed, and
                    // the callback gets no onFailure for them.
                    e.printStackTrace();
                } finally {
                    // Also dismissed in onFinish; the second call does nothing because the field
                    // is already null.
                    if (isShowDialog) dismissProgressDialog();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isShowDialog) dismissProgressDialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                try {
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                }

                try {
                    // HTTP 401 triggers the same logout as status 9000, and other errors show a
                    // generic failure toast unless relogin is 1; onFailure is called in every
                    // case.
                    if (response.code() == 401 && relogin == 0) {
                        relogin = 1;
                        ToastUtil.showShortToast(context, context.getString(R.string.re_login));
                        SoftApplication.softApplication.sp.removeAll();
                        UIManager.turnToAct(context, LoginActivity.class);
                    } else if (relogin == 0) {
                        ToastUtil.showShortToast(context, context.getString(R.string.get_fail));
                    }
                    callback.onFailure(response.code(), (Exception) response.getException());
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (isShowDialog) dismissProgressDialog();
                }
            }

        });
    }

    /**
     * 显示进度条Dialog
     */
    public static void showProgressDialog(Context context, boolean mHasCancle) {
        // A finishing Activity is skipped, since adding a dialog window to it can fail with a
        // bad-token error.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        // A new dialog is built only when none is showing, so overlapping requests share one
        // dialog and the first dismiss closes it for all.
        if (progressDialog == null || (!progressDialog.isShowing())) {
            progressDialog = new CustomerDialog(context, mHasCancle);
            progressDialog.show();
        }
    }

    /**
     * 隐藏进度条Dialog
     */
    public static void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog = null;
        }
    }

    public static abstract class ResponseCallback<T> {

        /**
         * Resolved once in the constructor and passed to Gson to parse the response body.
         */
        Type mType;

        public ResponseCallback() {
            // getClass() is the anonymous subclass, so new ResponseCallback<UserBean>(){...} gives
            // UserBean, and List<UserBean> stays a parameterized type.
            mType = getSuperclassTypeParameter(getClass());
        }

        static Type getSuperclassTypeParameter(Class<?> subclass) {
            Type superclass = subclass.getGenericSuperclass();
            // A raw subclass such as new ResponseCallback(){...} has a plain Class superclass with
            // no type argument, so construction throws.
            if (superclass instanceof Class) {
                throw new RuntimeException("Missing type parameter.");
            }
            ParameterizedType parameterized = (ParameterizedType) superclass;
            // canonicalize converts the reflected type into Gson's own Type implementations before
            // fromJson uses it.
            return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
        }

        public abstract void onSuccess(int code, T object, String response);

        public abstract void onFailure(int code, Exception exception);
    }
}
