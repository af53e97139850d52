package com.yanzhenjie.nohttp;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/* Stand-in for NoHttp (com.yanzhenjie.nohttp, not served): requests are handed on to OkHttp and really performed. */
public class Headers extends LinkedHashMap<String, List<String>> {
    public Headers() {
    }

    public Headers(Map<String, List<String>> from) {
        super(from);
    }
}
