/*
 * Common fields for every server reply: a numeric status, which callers compare against 200, and a
 * message.
 */
package com.welmelia.b2b.youlunhai.network.response;

import java.io.Serializable;

public class BaseRsponse implements Serializable{ private static final long serialVersionUID = 1L;
    public BaseRsponse(){}
    public int status;//错误码
    public String msg;//信息
}
