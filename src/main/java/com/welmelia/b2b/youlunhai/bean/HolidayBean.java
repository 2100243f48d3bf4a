/*
 * Holiday entry with an id, name, logo, start and end day strings, and a deleteFlag string.
 */
package com.welmelia.b2b.youlunhai.bean;

public class HolidayBean {

    public String holidayId;
    public String startDay;
    public String endDay;
    public String name;
    public String logo;
    public String deleteFlag;
}
