/*
 * Static helpers for query strings, dp conversion, a blocking image download through OkGo's shared
 * OkHttp client, a share-platform chooser and a one-button notice dialog.
 */
package com.welmelia.b2b.youlunhai.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.app.AlertDialog;

import com.lzy.okgo.OkGo;
import com.welmelia.b2b.youlunhai.utils.DeviceUtil;

import java.net.URLEncoder;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class Util {

    public interface OnShareListener {
        void onPlatClick(String plat);
    }

    /**
     * Pairs of platform key and display label. A key not in this table is shown to the user as it
     * is.
     */
    private static final String[][] PLATS = {{"weixin", "微信好友"}, {"wxcircle", "朋友圈"}, {"qq", "QQ"}, {"sms", "短信"}};

    /** "k1=v1&k2=v2" with the values URL-encoded. */
    public static String buildGetParam(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : map.entrySet()) {
                // Inserts '&' before every entry but the first, so "a=1&b=2" has no leading or
                // trailing separator.
                if (sb.length() > 0) sb.append('&');
                // Only values are encoded, and keys are appended as given. A null value becomes
                // "a=".
                sb.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
            }
        } catch (Exception e) {
            // On an exception, the pairs built so far are still returned.
            LogUtil.e(e.toString());
        }
        return sb.toString();
    }

    public static int dip2px(Context context, float dp) {
        return DeviceUtil.dip2px(context, dp);
    }

    /** Downloads an image through OkGo's client (like all the app's HTTP); call it off the main thread. Null when it fails. */
    public static Bitmap returnBitMap(String url) {
        // try-with-resources closes the response and its body on every path.
        try (Response r = OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // A non-2xx status gives null, and so does data BitmapFactory cannot decode.
            return r.isSuccessful() ? BitmapFactory.decodeStream(r.body().byteStream()) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** Lets the user choose one of the given platforms; the caller does the sharing. */
    public static void share(Activity act, final String[] plats, final OnShareListener listener) {
        String[] names = new String[plats.length];
        for (int i = 0; i < plats.length; i++) {
            names[i] = plats[i];
            // Looks each key up in PLATS for its label; a later match overwrites an earlier one.
            for (String[] p : PLATS) if (p[0].equals(plats[i])) names[i] = p[1];
        }
        new AlertDialog.Builder(act).setTitle("分享到").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog items follow plats in order, so which is the index of the chosen key.
                listener.onPlatClick(plats[which]);
            }
        }).setNegativeButton("取消", null).show();
    }

    public static void showSaleDialog(Context context, String text) {
        new AlertDialog.Builder(context).setMessage(text).setPositiveButton("知道了", null).show();
    }
}
