/*
 * Turns a Gregorian date into its label on the Chinese lunar calendar. getLunarDate counts days
 * since lunar 1900-1-1, removes whole lunar years via yearDays and then whole months via monthDays
 * and the leap bits, and passes the leftover day offset to name. Every year and month length comes
 * from LUNAR_INFO, indexed by lunar year minus 1900.
 */
package com.welmelia.b2b.youlunhai.ui.adapter.calendar;

import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Chinese lunar date of a solar date, 1900-01-31 (lunar 1900-1-1) to 2100.
 */
public class Lunar {

    /**
     * Per lunar year from 1900: bits 15..4 set for a 30-day month 1..12, bits 3..0 the leap month (0 = none), bit 16
     * set for a 30-day leap month.
     */
    private static final int[] LUNAR_INFO = {
            0x04bd8,0x04ae0,0x0a570,0x054d5,0x0d260,0x0d950,0x16554,0x056a0,0x09ad0,0x055d2,
            0x04ae0,0x0a5b6,0x0a4d0,0x0d250,0x1d255,0x0b540,0x0d6a0,0x18da3,0x095b0,0x14977,
            0x04970,0x0a4b0,0x1b0b6,0x06a50,0x06d40,0x1ab54,0x02b60,0x09570,0x052f2,0x04970,
            0x06566,0x0d4a0,0x0ea50,0x16a95,0x05ad0,0x02b60,0x186e3,0x092e0,0x1c8d7,0x0c950,
            0x0d4a0,0x1d8a6,0x0b550,0x056a0,0x1a5b4,0x025d0,0x092d0,0x0d2b2,0x0a950,0x0b557,
            0x06ca0,0x0b550,0x15355,0x04db0,0x025b0,0x18573,0x052b0,0x0a9a8,0x0e950,0x06aa0,
            0x0aea6,0x0ab50,0x04b60,0x0aae4,0x0a570,0x05260,0x0f263,0x0d950,0x05b57,0x056a0,
            0x096d0,0x04dd5,0x04ad0,0x0a4d0,0x0d4d4,0x0d250,0x0d558,0x0b540,0x0b6a0,0x195a6,
            0x095b0,0x049b0,0x0a974,0x0a4b0,0x0b27a,0x06a50,0x06d40,0x1ad47,0x0ab60,0x09570,
            0x04af5,0x04970,0x064b0,0x074a3,0x0ea50,0x06b58,0x05ac0,0x0ab60,0x096e5,0x092e0,
            0x0c960,0x0d954,0x0d4a0,0x0da50,0x07552,0x056a0,0x0abb7,0x025d0,0x092d0,0x0cab5,
            0x0a950,0x0b4a0,0x0bca4,0x0ad50,0x055d9,0x04ba0,0x0a5b0,0x15176,0x05270,0x0a930,
            0x07954,0x06aa0,0x0ad50,0x05b52,0x04b60,0x0a6e6,0x0a4f0,0x05260,0x0ea65,0x0d520,
            0x0daa0,0x076a3,0x096d0,0x04afb,0x04ad0,0x0a4d0,0x1d0b6,0x0d250,0x0d520,0x0dd45,
            0x0b5a0,0x056d0,0x055b2,0x049b0,0x0a577,0x0a4b0,0x0aa50,0x1b255,0x06d20,0x0ada0,
            0x14b63,0x09370,0x049f8,0x04970,0x064b0,0x168a6,0x0ea50,0x06b20,0x1a6c4,0x0aae0,
            0x092e0,0x0d2e3,0x0c960,0x0d557,0x0d4a0,0x0da50,0x05d55,0x056a0,0x0a6d0,0x055d4,
            0x092d0,0x0a9b8,0x0a950,0x0b4a0,0x0b6a6,0x0ad50,0x055a0,0x0aba4,0x0a5b0,0x052b0,
            0x0b273,0x06930,0x07337,0x06aa0,0x0ad50,0x14b55,0x04b60,0x0a570,0x054e4,0x0d160,
            0x0e968,0x0d520,0x0daa0,0x16aa6,0x056d0,0x04ae0,0x0a9d4,0x0a2d0,0x0d150,0x0f252,
            0x0d520
    };
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] TENS = {"初", "十", "廿", "三"};
    private static final String[] DIGITS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /** month 1-12. The lunar day's name (初一...三十); on the first day of a lunar month, the month's name (正月, 闰四月...). */
    public static String getLunarDate(int year, int month, int day) {
        // Both instants are UTC midnights, so the division is exact; 1900-02-01 gives 1, and any
        // earlier date gives a negative count.
        long days = (utc(year, month, day) - utc(1900, 1, 31)) / 86400000L;
        int y = 1900;
        // Ends at the first year longer than what is left, leaving y as the date's lunar year and
        // days as its zero-based day within it; the length bound keeps the table index in range.
        while (y < 1900 + LUNAR_INFO.length && days >= yearDays(y)) {
            days -= yearDays(y++);
        }
        // Dates before the table start, or past its last year, get an empty string instead of a
        // label.
        if (days < 0 || y == 1900 + LUNAR_INFO.length) {
            return "";
        }
        int leap = LUNAR_INFO[y - 1900] & 0xf;
        for (int m = 1; m <= 12; m++) {
            int len = monthDays(y, m);
            if (days < len) {
                return name(days, MONTHS[m - 1] + "月");
            }
            days -= len;
            // A leap month follows the regular month of the same number, so its 29 or 30 days are
            // removed right after that month's.
            if (m == leap) {
                len = (LUNAR_INFO[y - 1900] & 0x10000) != 0 ? 30 : 29;
                if (days < len) {
                    return name(days, "闰" + MONTHS[m - 1] + "月");
                }
                days -= len;
            }
        }
        return "";
    }

    private static String name(long dayIndex, String monthName) {
        // For example index 0 gives day 1 and the month name; 9 gives 10 and the fixed tens entry;
        // 14 gives 15, TENS[1] + DIGITS[5]; 29 gives 30.
        int d = (int) dayIndex + 1;
        if (d == 1) {
            return monthName;
        }
        if (d % 10 == 0) {
            return new String[]{"", "初十", "二十", "三十"}[d / 10];
        }
        return TENS[d / 10] + DIGITS[d % 10];
    }

    private static long utc(int year, int month, int day) {
        GregorianCalendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        // The constructor sets the current moment; clear drops its time of day so the result is
        // exactly midnight.
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    private static int monthDays(int y, int m) {
        // 0x10000 >> m tests bit 16 - m: month 1 reads bit 15, month 12 reads bit 4.
        return (LUNAR_INFO[y - 1900] & (0x10000 >> m)) != 0 ? 30 : 29;
    }

    private static int yearDays(int y) {
        int sum = 0;
        for (int m = 1; m <= 12; m++) {
            sum += monthDays(y, m);
        }
        int info = LUNAR_INFO[y - 1900];
        // A nonzero low nibble adds the leap month, so a year spans 348 to 390 days.
        return (info & 0xf) == 0 ? sum : sum + ((info & 0x10000) != 0 ? 30 : 29);
    }
}
