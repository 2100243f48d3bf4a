// Stand-in for JPush (not served; no push service here): the calls the app makes, doing nothing.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void setAlias(Context context, int sequence, String alias) {
    }

    /** Never registered with a push service, so there is no registration id. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
