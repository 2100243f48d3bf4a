/*
 * Four integer prices held in fields named hai, tao, yang and nei.
 */
package com.welmelia.b2b.youlunhai.bean;

public class PriceSmallBean {

    public int hai;
    public int tao;
    public int yang;
    public int nei;
}
