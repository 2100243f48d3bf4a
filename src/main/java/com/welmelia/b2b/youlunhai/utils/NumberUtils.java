package com.welmelia.b2b.youlunhai.utils;

import java.math.BigDecimal;

public class NumberUtils {

    /** The number rounded half-up to scale decimals ("3999.0", 0 gives "3999"); empty or bad input gives "0". */
    public static String decimalnom(String number, int scale) {
        try {
            // Examples: "3999.456" with scale 2 gives "3999.46", " 2.5 " with scale 0 gives "3";
            // toPlainString never uses exponent form. Null input also gives "0".
            return new BigDecimal(number.trim()).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (Exception e) {
            return "0";
        }
    }
}
