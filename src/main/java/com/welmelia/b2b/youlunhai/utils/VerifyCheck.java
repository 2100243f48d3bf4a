package com.welmelia.b2b.youlunhai.utils;

public class VerifyCheck {

    /** Mainland mobile number: 11 digits starting with 13-19. */
    public static boolean isMobileNO(String mobile) {
        // matches() needs the whole string to fit, so spaces or a "+86" prefix fail.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }
}
