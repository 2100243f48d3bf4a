/*
 * Reply that adds only an integer total to the inherited status and message.
 */
package com.welmelia.b2b.youlunhai.network.response;

public class RsponseListNum extends BaseRsponse {
    public int total;//总数
    public RsponseListNum(){}
}
