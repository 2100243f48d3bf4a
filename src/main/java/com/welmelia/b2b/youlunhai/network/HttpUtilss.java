/*
 * Posts form parameters through OkGo and turns each JSON reply into a typed object for a
 * caller-supplied ResponseCallback. Every overload funnels into the full postRefresh, which can
 * show a shared static progress dialog, stops an optional SwipeRefreshLayout spinner and adds app
 * headers plus a built User-Agent. Replies reach onSuccess or onError of an inner StringCallback.
 * Either one can clear stored data and divert to the login screen, and the static relogin flag
 * limits those redirects.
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
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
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

import org.json.JSONObject;

public class HttpUtilss {
    /**
     * One dialog is shared by all requests. A request made while it is showing reuses it, and
     * whichever request ends first dismisses it for all of them.
     */
    public static CustomerDialog progressDialog;
    /**
     * 0 lets a redirect to login happen. It is set to 1 once a redirect is made and reset to 0 at
     * the start of every successful reply.
     */
    public static int relogin = 0;//重登录

    //访问网络
    public static <T> void post(final Context mContext, String urls, HttpParams params, final boolean isShowDialog, final ResponseCallback<T> callback) {
        postRefresh(null, mContext, urls, params, isShowDialog, true, callback);
    }

    public static <T> void post(final Context mContext, String urls, HttpParams params, final boolean isShowDialog, boolean canBack, final ResponseCallback<T> callback) {
        postRefresh(null, mContext, urls, params, isShowDialog, canBack, callback);
    }

    public static <T> void postRefresh(final SwipeRefreshLayout srl, final Context mContext, String urls, HttpParams params, final boolean isShowDialog, final ResponseCallback<T> callback) {
        postRefresh(srl, mContext, urls, params, isShowDialog, true, callback);
    }

    /**
     * Full form that the other overloads call. srl may be null; params must not be null.
     */
    public static <T> void postRefresh(final SwipeRefreshLayout srl, final Context mContext, String urls, HttpParams params, final boolean isShowDialog, boolean canBack, final ResponseCallback<T> callback) {
        // With no network a toast is shown, but the request still goes out and fails.
        if (!CheckNetWorkUtil.netWorkIsAvailable(mContext)) {
            try {
                if (srl != null)
                    srl.setRefreshing(false);
            } catch (Exception e) {
            }
            ToastUtil.showShortToast(mContext, mContext.getString(R.string.net_error));
        }
        if (isShowDialog) {
            showProgressDialog(mContext, canBack);
        }

        // Tagging with the context lets OkGo cancel every request started from it at once. The
        // User-Agent reads like <app>/<versionName> (Linux; Android <release>; <maker> Build/<id>
        // );android;deviceToken=<device id>, with two spaces before the closing parenthesis.
        OkGo.<String>post(urls)
                .tag(mContext)
                .params(params)
                .cacheMode(CacheMode.NO_CACHE)
                .headers(SoftApplication.softApplication.getHearMap())
                .headers("User-Agent", String.format("%s/%s (Linux; Android %s; %s Build/%s  ",
                        "hywin", DeviceUtil.getVersionName(mContext), Build.VERSION.RELEASE, Build.MANUFACTURER, Build.ID) + ");android;deviceToken=" + DeviceUtil.getUniqueId(mContext))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            if (srl != null)
                                srl.setRefreshing(false);
                        } catch (Exception e) {
                        }
                        relogin = 0;
                        try {
                            // The body is parsed only to read status. A non-JSON body throws here,
                            // is printed and never reaches the callback, though finally still
                            // closes the dialog.
                            if (new JSONObject(response.body()).optString("status").equals("9000") && relogin == 0) {
                                relogin = 1;
                                ToastUtil.showShortToast(mContext, mContext.getString(R.string.re_login));
                                // On this path removeAll is called on sp before LoginActivity is
                                // opened, and callback.onSuccess is not called.
                                SoftApplication.softApplication.sp.removeAll();
                                UIManager.turnToAct(mContext, LoginActivity.class);
                            } else if (new JSONObject(response.body()).optString("status").equals("400")) {
                                // Only the exact text "rows":"", is removed, so a rows field sent
                                // as an empty string and followed by another field is dropped
                                // before Gson maps the body. For example,
                                // {"status":"400","rows":"","msg":"x"} becomes
                                // {"status":"400","msg":"x"}.
                                T value = GsonSingle.getGson().fromJson(response.body().replace("\"rows\":\"\",", ""), callback.mType);
                                callback.onSuccess(response.code(), value, response.body());
                            } else {
                                // mType comes from the callback's type argument, so a
                                // ResponseCallback<MainBean> receives a MainBean. Gson failures
                                // fall into the catch below.
                                T value = GsonSingle.getGson().fromJson(response.body(), callback.mType);
                                callback.onSuccess(response.code(), value, response.body());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (isShowDialog) {
                                dismissProgressDialog();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // OkGo calls onFinish after onSuccess or onError, so this second dismiss
                        // usually finds the field already null and does nothing.
                        if (isShowDialog) {
                            dismissProgressDialog();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        try {
                            if (srl != null)
                                srl.setRefreshing(false);
                        } catch (Exception e) {
                        }
                        try {
                            // Both the redirect and the get_fail toast need relogin to be 0. After
                            // one redirect, later failures stay silent until a success resets the
                            // flag.
                            if (response.code() == 401 && relogin == 0) {
                                relogin = 1;
                                ToastUtil.showShortToast(mContext, mContext.getString(R.string.re_login));
                                SoftApplication.softApplication.sp.removeAll();
                                UIManager.turnToAct(mContext, LoginActivity.class);
                            }else if(relogin==0)
                                ToastUtil.showShortToast(mContext, mContext.getString(R.string.get_fail));
                            // onFailure runs on both branches, even after a redirect.
                            callback.onFailure(response.code(), (Exception) response.getException());
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (isShowDialog) {
                                dismissProgressDialog();
                            }
                        }
                    }
                });
    }

    public static void showProgressDialog(Context ct, boolean canBack) {
        if (ct instanceof Activity) {
            if (((Activity) ct).isFinishing()) {
                return;
            }
        }
        // A dialog that is still showing is kept, so a later call's canBack has no effect until
        // that dialog is dismissed.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = new CustomerDialog(ct, canBack);
            progressDialog.show();
        }
    }

    public static void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The field is cleared even after a failed dismiss, so the next show builds a fresh
            // dialog.
            progressDialog = null;
        }
    }

    /**
     * Must be subclassed with a concrete type argument, typically anonymously as new
     * ResponseCallback<MainBean>() {...}. The constructor reads that argument from the generic
     * superclass.
     */
    public static abstract class ResponseCallback<T> {
        Type mType;

        public ResponseCallback() {
            mType = getSuperclassTypeParameter(getClass());
        }

        static Type getSuperclassTypeParameter(Class<?> subclass) {
            Type superclass = subclass.getGenericSuperclass();
            // A raw subclass has a plain Class as its superclass, so construction fails.
            if (superclass instanceof Class) {
                throw new RuntimeException("Missing type parameter.");
            }
            ParameterizedType parameterized = (ParameterizedType) superclass;
            return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
        }

        public abstract void onSuccess(int code, T value, String state);

        public abstract void onFailure(int code, Exception e);
    }
}
