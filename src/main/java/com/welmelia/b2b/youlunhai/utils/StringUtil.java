package com.welmelia.b2b.youlunhai.utils;

public class StringUtil {

    public static boolean isEmpty(String s) {
        // The literal text "null" counts as empty, but only when it is exactly that.
        return s == null || s.trim().length() == 0 || "null".equals(s);
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /**
     * The day count just before the first "天" of a voyage's date text: "12天11晚" gives "12", a
     * non-digit there is given alone, and a text without "天" gives "".
     */
    public static String dayCount(String date) {
        // date must not be null.
        int end = date.indexOf("天");
        int start = end - 1;
        // The character just before "天" is always taken; only the digits before it extend the
        // count.
        while (start > 0 && Character.isDigit(date.charAt(start - 1))) {
            start--;
        }
        // No "天" gives end = -1, so "". A "天" at index 0 also gives "".
        return end < 0 ? "" : date.substring(Math.max(start, 0), end);
    }
}
