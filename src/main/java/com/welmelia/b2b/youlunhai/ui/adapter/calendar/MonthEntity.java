package com.welmelia.b2b.youlunhai.ui.adapter.calendar;

import java.util.List;

/**
 * One month of the date picker: its title and its cells (leading blanks, then the days).
 */
public class MonthEntity {
    private String title;
    private int year;
    private int month;
    /**
     * Cells in display order, seven to a row in MonthAdapter. The getter returns the held list
     * itself, and the adapter reads it on every bind.
     */
    private List<CalendarEntity> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public List<CalendarEntity> getList() {
        return list;
    }

    public void setList(List<CalendarEntity> list) {
        this.list = list;
    }
}
