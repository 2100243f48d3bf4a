package com.welmelia.b2b.youlunhai.ui.adapter.calendar;

/**
 * day 0 with a type other than 1 marks a month title row; type selects the day cell style.
 */
public class CalendarEntity {
    public int year;
    public int month;
    public int day;
    public int type;
    public int nowYear;
    public int nowMonth;
    public int nowDay;
    public int parentPos;
    public String desc;
}
