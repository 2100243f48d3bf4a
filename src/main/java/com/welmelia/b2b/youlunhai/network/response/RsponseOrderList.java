/*
 * Reply whose rows field holds a list of MainOBean rather than MainBean.
 */
package com.welmelia.b2b.youlunhai.network.response;

import com.welmelia.b2b.youlunhai.network.bean.MainOBean;

import java.util.List;

public class RsponseOrderList extends BaseRsponse {
    public List<MainOBean> rows;//数据
    public RsponseOrderList(){}

}
