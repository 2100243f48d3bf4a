/*
 * Update-check request body whose only field, osName, is preset to "android".
 */
package com.welmelia.b2b.youlunhai.network.request;

public class RequestUpdate extends BaseRequest {
    //调用APK检查更新的接口
    public String osName = "android";  //操作系统
}
