package com.yanzhenjie.nohttp.cache;

import android.content.Context;

/* Stand-in for NoHttp (com.yanzhenjie.nohttp, not served): requests are handed on to OkHttp and really performed. */
public class DBCacheStore {
    private boolean enable;

    public DBCacheStore(Context context) {
    }

    public DBCacheStore setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }
}
