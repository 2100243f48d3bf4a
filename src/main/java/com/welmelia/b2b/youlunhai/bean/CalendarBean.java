/*
 * One month of calendar data: year, month and monthLong strings plus its day entries, which start
 * as an empty list.
 */
package com.welmelia.b2b.youlunhai.bean;

import java.util.ArrayList;
import java.util.List;

public class CalendarBean {

    public List<CalendarWeek> dayList = new ArrayList<>();

    public String year;
    public String month;
    public String monthLong;
}
