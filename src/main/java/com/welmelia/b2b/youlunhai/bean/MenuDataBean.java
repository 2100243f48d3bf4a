/*
 * Serializable set of fields shared by the menu entry kinds: cabin type, cities, logo, activity,
 * holiday days and flags, and cruise name, company and referred.
 */
package com.welmelia.b2b.youlunhai.bean;

import java.io.Serializable;

public class MenuDataBean implements Serializable {

    public String cabinType;
    public String targetCity;
    public String startCityId;
    public String cityName;
    public String logo;
    public String topFlag;
    public String activityName;
    public String name;
    public String referred;
    public String cruiseName;
    public String companyName;

    public String startDay;
    public String endDay;

    public String deleteFlag;
    public String holidayId;

    @Override
    public String toString() {
        // Only cruiseName goes into the text, so MenuBean.toString shows this bean's cruise name
        // and none of its other fields.
        return "MenuDataBean{" +
                "cruiseName='" + cruiseName + '\'' +
                '}';
    }
}
