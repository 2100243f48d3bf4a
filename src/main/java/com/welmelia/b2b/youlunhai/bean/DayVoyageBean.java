/*
 * Day voyage entry with an id, top flag, image path and isDelete flag.
 */
package com.welmelia.b2b.youlunhai.bean;

public class DayVoyageBean {

    public String id;
    public String topFlag;
    public String imgPath;
    public boolean isDelete;
}
