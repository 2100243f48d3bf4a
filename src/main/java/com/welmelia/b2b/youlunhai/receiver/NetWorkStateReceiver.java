/*
 * Listens for connectivity broadcasts, reduces the mobile and Wi-Fi states to one of three codes,
 * and tells a registered listener when the device goes from connected to offline or back. The
 * previous code is kept in oldState between broadcasts, so each call compares the new state
 * against the last one. The listener has to be set through the setter for any transition to be
 * reported.
 */
package com.welmelia.b2b.youlunhai.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.welmelia.b2b.youlunhai.network.newchange.INetChangedListener;

public class NetWorkStateReceiver extends BroadcastReceiver {
    /**
     * State codes held in oldState and nowState; only a change between none and either connected
     * code reaches the listener.
     */
    public final int  wifi = 2 ,mobile = 1 , none = 0;
    public int oldState = 0, nowState =0;
    INetChangedListener iNetChangedListener;

    public void setiNetChangedListener(INetChangedListener iNetChangedListener) {
        this.iNetChangedListener = iNetChangedListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Any exception thrown inside, including from the system service calls, is caught and
        // ignored, and oldState keeps its earlier value.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mobNetInfo = connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiNetInfo = connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (!mobNetInfo.isConnected() && !wifiNetInfo.isConnected()) {
                // unconnect network
                nowState = none;
                Log.i("通知", "网络不可以用");
            } else {
                // Mobile is checked first, so when both networks are connected the state is
                // recorded as mobile.
                if (mobNetInfo.isConnected()) {
                    // connect to mobile network
                    nowState = mobile;
                    Log.i("通知", "仅移动网络可用");
                } else if (wifiNetInfo.isConnected()) {
                    // connect to wifi network
                    nowState = wifi;
                    Log.i("通知", "Wifi网络可用");
                }
            }
            // Connected to offline reports (true, false); offline to connected reports (false,
            // true). Example: a first broadcast with only Wi-Fi up gives nowState 2 against the
            // initial oldState 0, so onNetChanged(false, true) fires.
            if (nowState == none && (oldState == mobile || oldState == wifi)) {
                if (iNetChangedListener == null) return;
                iNetChangedListener.onNetChanged(true, false);

            }
            if ((nowState == mobile || nowState == wifi) && oldState == none) {
                // With no listener set, the early return happens before oldState is updated, so
                // the stored state stays at its earlier value.
                if (iNetChangedListener == null) return;
                iNetChangedListener.onNetChanged(false, true);

            }
            // Switching between mobile and Wi-Fi in either direction produces no callback; this
            // branch is empty.
            if (nowState == wifi && oldState == mobile) {
            }
            oldState = nowState;
        } catch (Exception e) {


        }
    }
}
