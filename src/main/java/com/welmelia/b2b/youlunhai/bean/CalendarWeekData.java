/*
 * Voyage summary listed under a calendar day: ids, cruise, company, routes, dates and an integer
 * smallPrice.
 */
package com.welmelia.b2b.youlunhai.bean;

public class CalendarWeekData {

    public String id;
    public String voyageNo;
    public String cruiseName;
    public String cruiseCompany;
    public String routes;
    public int smallPrice;
    public String sailingDate;
    public String date;
}
