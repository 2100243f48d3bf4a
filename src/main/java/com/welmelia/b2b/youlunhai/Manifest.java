/*
 * Exposes the app's custom JPush message permission name as a constant.
 */
package com.welmelia.b2b.youlunhai;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.welmelia.b2b.youlunhai.permission.JPUSH_MESSAGE";
    }
}
