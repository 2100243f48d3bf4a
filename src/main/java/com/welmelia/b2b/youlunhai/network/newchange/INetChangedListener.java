package com.welmelia.b2b.youlunhai.network.newchange;

/**
 * Callback for connectivity changes.
 */
public interface INetChangedListener {

    /**
     * 网络状态变化通知
     *
     * @param isConnected 网络是否有效
     * @param isWifi      网络是否是wifi
     */
    void onNetChanged(boolean isConnected, boolean isWifi);
}
