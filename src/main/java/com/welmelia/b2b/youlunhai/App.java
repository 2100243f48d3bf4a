/*
 * Keeps the signed-in user in one static UserBean for the whole process. onCreate reads it back
 * from the stored JSON, and saveUserBean replaces it and writes it back, so the field and the
 * store stay in step. isLogin reads only that field.
 */
package com.welmelia.b2b.youlunhai;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.welmelia.b2b.youlunhai.application.SoftApplication;
import com.welmelia.b2b.youlunhai.bean.UserBean;
import com.welmelia.b2b.youlunhai.util.Constant;

/**
 * Application：当前用户 userBean 保存在本地，启动时读出（没有时为空的 UserBean）
 */
public class App extends SoftApplication {

    public static UserBean userBean;

    @Override
    public void onCreate() {
        // Must run first: the base class creates sp, which the next line reads.
        super.onCreate();
        userBean = JSON.parseObject(sp.getString(Constant.TAG_USER_BEAN), UserBean.class);
        if (userBean == null) userBean = new UserBean();
    }

    public static App getInstance() {
        return (App) softApplication;
    }

    public void saveUserBean(UserBean bean) {
        userBean = bean != null ? bean : new UserBean();
        // A null bean does not just drop this key; it calls removeAll on the whole preference
        // store.
        if (bean == null) sp.removeAll(); else sp.putString(Constant.TAG_USER_BEAN, JSON.toJSONString(bean));
    }

    public static boolean isLogin() {
        // Logged in means the user's id is non-empty; an object without an id counts as logged
        // out.
        return userBean != null && !TextUtils.isEmpty(userBean.id);
    }
}
