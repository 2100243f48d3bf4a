/*
 * Holds a target city name and its logo path.
 */
package com.welmelia.b2b.youlunhai.bean;

public class TaretCityBean {

    public String targetCity;
    public String logo;
}
