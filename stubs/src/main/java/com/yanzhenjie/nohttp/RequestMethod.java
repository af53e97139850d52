package com.yanzhenjie.nohttp;

/* Stand-in for NoHttp (com.yanzhenjie.nohttp, not served): requests are handed on to OkHttp and really performed. */
public enum RequestMethod {
    GET, POST, PUT, DELETE, HEAD, PATCH
}
