/*
 * Reply with a plain string in rows and one MainBean in other.
 */
package com.welmelia.b2b.youlunhai.network.response;

import com.welmelia.b2b.youlunhai.network.bean.MainBean;

public class RsponseStringOrder extends BaseRsponse {
    public String rows;
    public MainBean other;//数据
    public RsponseStringOrder(){}
}
