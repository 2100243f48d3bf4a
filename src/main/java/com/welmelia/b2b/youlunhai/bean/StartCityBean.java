/*
 * Departure city entry with an id, name, logo and top flag.
 */
package com.welmelia.b2b.youlunhai.bean;

public class StartCityBean {

    public String startCityId;
    public String logo;
    public String cityName;
    public String topFlag;
}
