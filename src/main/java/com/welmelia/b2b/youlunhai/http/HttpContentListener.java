package com.welmelia.b2b.youlunhai.http;

import org.json.JSONObject;

/**
 * http返回结果内容设置接口
 */
public interface HttpContentListener {
    /**
     * 获取http接口返回结果
     *
     * @param content http接口返回结果
     * @throws Exception
     */
    void onReturn(JSONObject content) throws Exception;
}
