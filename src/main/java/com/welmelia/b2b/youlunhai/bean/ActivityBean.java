/*
 * Plain holder for an activity entry: id, logo, name and a top flag, all public strings.
 */
package com.welmelia.b2b.youlunhai.bean;

public class ActivityBean {

    public String id;
    public String logo;
    public String activityName;
    public String topFlag;
}
