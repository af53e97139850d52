package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.Binary;
import com.yanzhenjie.nohttp.RequestMethod;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/* Stand-in for NoHttp (com.yanzhenjie.nohttp, not served): requests are handed on to OkHttp and really performed. */
public abstract class Request<T> {
    final String url;
    final RequestMethod method;
    final LinkedHashMap<String, List<Object>> params = new LinkedHashMap<>();
    String jsonBody;
    Object cancelSign;

    protected Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    public String url() {
        return url;
    }

    public RequestMethod getRequestMethod() {
        return method;
    }

    private Request<T> put(String key, Object value) {
        List<Object> values = params.get(key);
        if (values == null) params.put(key, values = new ArrayList<>());
        values.add(value);
        return this;
    }

    public Request<T> add(String key, String value) {
        return put(key, value);
    }

    public Request<T> add(String key, Binary binary) {
        return put(key, binary);
    }

    /** Adds each entry: a Binary as a file part, anything else as its text. */
    public Request<T> add(Map<String, ?> map) {
        for (Map.Entry<String, ?> e : map.entrySet()) put(e.getKey(), e.getValue() instanceof Binary ? e.getValue() : String.valueOf(e.getValue()));
        return this;
    }

    /** Sends the text as the body, as application/json. */
    public Request<T> setDefineRequestBodyForJson(String json) {
        this.jsonBody = json;
        return this;
    }

    public void setCancelSign(Object sign) {
        this.cancelSign = sign;
    }

    /** Turns the answer's body into the result. */
    protected abstract T parseResponse(byte[] body);
}
