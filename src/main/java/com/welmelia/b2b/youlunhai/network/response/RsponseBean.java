/*
 * Reply carrying a single MainBean in rows, alongside the inherited status and message.
 */
package com.welmelia.b2b.youlunhai.network.response;

import com.welmelia.b2b.youlunhai.network.bean.MainBean;

/**
 * 响应 MainBean
 */
public class RsponseBean extends BaseRsponse {
    public MainBean rows;//数据
    public RsponseBean(){}
}
