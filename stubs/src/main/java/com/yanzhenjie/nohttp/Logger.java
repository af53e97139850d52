package com.yanzhenjie.nohttp;

/* Stand-in for NoHttp (com.yanzhenjie.nohttp, not served): requests are handed on to OkHttp and really performed. */
public class Logger {
    private static boolean debug;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void e(Object msg) {
        android.util.Log.e("NoHttp", String.valueOf(msg));
    }
}
