/*
 * Reply whose rows field is a plain string rather than beans.
 */
package com.welmelia.b2b.youlunhai.network.response;

public class RsponseString extends BaseRsponse {
    public String rows;
    public RsponseString(){}
}
