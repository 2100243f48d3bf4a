/*
 * show() hands Util.share the platform keys. When one is picked, it decodes the saved picture and
 * sends it to WeChat as an image message, and the key chooses between the chat and the moments.
 */
package com.welmelia.b2b.youlunhai.wxapi;

import android.app.Activity;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welmelia.b2b.youlunhai.util.Util;

/**
 * Shares the page picture WebActivity saved as cache/share.jpg to WeChat friends, and with withCircle to the
 * moments as well.
 */
public class SharePopWindow {
    private final Activity activity;
    private final boolean withCircle;

    public SharePopWindow(Activity activity, boolean withCircle) {
        this.activity = activity;
        this.withCircle = withCircle;
    }

    public void show() {
        String[] plats = withCircle ? new String[]{"weixin", "wxcircle"} : new String[]{"weixin"};
        Util.share(activity, plats, new Util.OnShareListener() {
            @Override
            public void onPlatClick(String plat) {
                IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
                // decodeFile gives null when the file is missing or cannot be decoded.
                WXImageObject img = new WXImageObject(BitmapFactory.decodeFile(activity.getCacheDir().getAbsolutePath() + "/share.jpg"));
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in milliseconds serves as the request's transaction id, telling
                // one request from another.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = new WXMediaMessage(img);
                // Any key other than "weixin" goes to the moments.
                req.scene = plat.equals("weixin") ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                wxApi.sendReq(req);
            }
        });
    }
}
