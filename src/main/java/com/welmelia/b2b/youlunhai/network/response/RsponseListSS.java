/*
 * Reply carrying a MainBean list in rows, with other holding a plain string rather than an object.
 */
package com.welmelia.b2b.youlunhai.network.response;

import com.welmelia.b2b.youlunhai.network.bean.MainBean;

import java.util.List;

public class RsponseListSS extends BaseRsponse { 
    public List<MainBean> rows;//数据
    public String other;//数据
    public RsponseListSS(){}

}
