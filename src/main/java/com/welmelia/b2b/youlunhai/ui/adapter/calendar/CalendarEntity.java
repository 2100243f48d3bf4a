/*
 * Carries one calendar position for CalendarAdapter: the cell's year, month and day, a type code
 * that picks its day style, and today's date in the now fields for the today highlight. A zero day
 * with any type other than 1 makes the entity a month title; parentPos and desc are extra fields
 * carried along with it.
 */
package com.welmelia.b2b.youlunhai.ui.adapter.calendar;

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

    /**
     * getDate and setDate read and write only the day of month, not a full date.
     */
    public int getDate() {
        return day;
    }

    public void setDate(int day) {
        this.day = day;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setNowYear(int nowYear) {
        this.nowYear = nowYear;
    }

    public void setNowMonth(int nowMonth) {
        this.nowMonth = nowMonth;
    }

    public void setNowDay(int nowDay) {
        this.nowDay = nowDay;
    }

    public void setParentPos(int parentPos) {
        this.parentPos = parentPos;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
