/*
 * Reply carrying a list of MainBean in rows and one extra MainBean in other, alongside the
 * inherited status and message.
 */
package com.welmelia.b2b.youlunhai.network.response;

import com.welmelia.b2b.youlunhai.network.bean.MainBean;

import java.util.List;

/**
 * 响应 MainBean 列表
 */
public class RsponseList extends BaseRsponse {
    public List<MainBean> rows;//数据
    public MainBean other;//数据
    public RsponseList(){}

}
