/*
 * Search result row: sailing date, cruise name, voyage number and routes.
 */
package com.welmelia.b2b.youlunhai.bean;

public class SearchBean {

    public String sailingDate;
    public String cruiseName;
    public String voyageNo;
    public String routes;
}
