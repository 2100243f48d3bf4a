/*
 * Sets up process-wide state when the application starts. It publishes the instance statically,
 * creates the shared preferences wrapper and points the download folder at the app's private files
 * directory. It also builds request headers from the stored session and finishes groups of
 * activities that callers collect.
 */
package com.welmelia.b2b.youlunhai.application;

import android.app.Activity;
import android.app.Application;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okserver.OkDownload;
import com.welmelia.b2b.youlunhai.constant.Constants;
import com.welmelia.b2b.youlunhai.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

public class SoftApplication extends Application {

    /**
     * Set in onCreate; null before the application has been created.
     */
    public static SoftApplication softApplication;
    public SpUtil sp;
    public List<Activity> aList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        softApplication = this;
        sp = new SpUtil(this);
        // Ends with "/" so callers can append a file name directly.
        Constants.FILEPATH = getFilesDir().getPath() + "/";
        OkDownload.getInstance().setFolder(Constants.FILEPATH);
    }

    /**
     * 请求头：登录后的 token 和 userId
     */
    public HttpHeaders getHearMap() {
        HttpHeaders headers = new HttpHeaders();
        // Values come from the keys "token" and "userId" of the shared preferences.
        headers.put("token", sp.getString("token"));
        headers.put("userId", sp.getString("userId"));
        return headers;
    }

    public void addAct(Activity activity, List<Activity> list) {
        list.add(activity);
    }

    public void finishAct(List<Activity> list) {
        for (Activity activity : list) {
            activity.finish();
        }
        // Cleared after finishing so the same activities are not finished again on a later call.
        list.clear();
    }
}
