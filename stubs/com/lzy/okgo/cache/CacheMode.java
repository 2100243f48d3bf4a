// Stands in for OkGo 3's com.lzy.okgo.cache.CacheMode (not served).
package com.lzy.okgo.cache;

public enum CacheMode {
    /**
     * Only two of OkGo's cache modes exist in this stub.
     */
    NO_CACHE, REQUEST_FAILED_READ_CACHE
}
