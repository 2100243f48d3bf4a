package com.welmelia.b2b.youlunhai.http;

/**
 * http接口返回结果处理接口
 */
public interface HttpListener {

    /**
     * 处理http接口返回结果
     *
     * @param responseCode
     * @param result
     * @param responseString
     * @throws Exception
     */
    void onReturn(int responseCode, String result, String responseString) throws Exception;

}
