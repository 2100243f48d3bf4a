/*
 * One calendar day, with day and weekday text and its voyages, which start as an empty list.
 */
package com.welmelia.b2b.youlunhai.bean;

import java.util.ArrayList;
import java.util.List;

public class CalendarWeek {

    public List<CalendarWeekData> dayVoyageList = new ArrayList<>();

    public String day;
    public String weekDay;
}
