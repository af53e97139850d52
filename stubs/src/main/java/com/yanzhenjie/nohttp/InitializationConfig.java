package com.yanzhenjie.nohttp;

import android.content.Context;

import com.yanzhenjie.nohttp.cache.DBCacheStore;
import com.yanzhenjie.nohttp.cookie.DBCookieStore;

/* Stand-in for NoHttp (com.yanzhenjie.nohttp, not served): requests are handed on to OkHttp and really performed. */
public class InitializationConfig {
    final int connectionTimeout;
    final int readTimeout;
    final int retry;

    private InitializationConfig(Builder b) {
        connectionTimeout = b.connectionTimeout;
        readTimeout = b.readTimeout;
        retry = b.retry;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        int connectionTimeout = 10000;
        int readTimeout = 10000;
        int retry;

        public Builder connectionTimeout(int timeout) {
            connectionTimeout = timeout;
            return this;
        }

        public Builder readTimeout(int timeout) {
            readTimeout = timeout;
            return this;
        }

        public Builder cacheStore(DBCacheStore store) {
            return this;
        }

        public Builder cookieStore(DBCookieStore store) {
            return this;
        }

        public Builder retry(int count) {
            retry = count;
            return this;
        }

        public InitializationConfig build() {
            return new InitializationConfig(this);
        }
    }
}
