/*
 * Reply pairing a list of MainPayBean in rows with a single MainBean in other, both beside the
 * inherited status and message.
 */
package com.welmelia.b2b.youlunhai.network.response;

import com.welmelia.b2b.youlunhai.network.bean.MainBean;
import com.welmelia.b2b.youlunhai.network.bean.MainPayBean;

import java.util.List;

/**
 * 响应 MainPayBean 列表
 */
public class RsponsePayList extends BaseRsponse {
    public List<MainPayBean> rows;//数据
    public MainBean other;//数据
    public RsponsePayList(){}

}
