package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.nohttp.Binary;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.error.NetworkError;
import com.yanzhenjie.nohttp.error.TimeoutError;
import com.yanzhenjie.nohttp.error.URLError;
import com.yanzhenjie.nohttp.error.UnKnownHostError;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/* Stand-in for NoHttp (com.yanzhenjie.nohttp, not served): requests are handed on to OkHttp and really performed. */
public class RequestQueue {
    private final ExecutorService executor;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<Object> cancelled = Collections.synchronizedSet(new HashSet<>());
    private volatile boolean stopped;
    /** Raised by cancelAll: a request added under an earlier value is cancelled. */
    private final AtomicInteger generation = new AtomicInteger();

    public RequestQueue(int threadPoolSize) {
        executor = Executors.newFixedThreadPool(threadPoolSize, r -> {
            Thread t = new Thread(r, "NoHttp-request");
            t.setDaemon(true);
            return t;
        });
    }

    /** Performs the request on a worker; the listener hears onStart, then onSucceed or onFailed, then onFinish on the main thread. */
    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        if (stopped) return;
        final int added = generation.get();
        main.post(() -> listener.onStart(what));
        executor.execute(() -> {
            if (added != generation.get()) return;
            Response<T> response;
            try {
                okhttp3.Response r = NoHttp.client().newCall(build(request)).execute();
                byte[] body = r.body() == null ? new byte[0] : r.body().bytes();
                response = new Response<>(request.parseResponse(body), r.code(), null);
                r.close();
            } catch (Exception e) {
                response = new Response<>(null, -1, wrap(e));
            }
            final Response<T> result = response;
            main.post(() -> {
                if (added != generation.get() || request.cancelSign != null && cancelled.contains(request.cancelSign)) return;
                if (result.isSucceed()) listener.onSucceed(what, result);
                else listener.onFailed(what, result);
                listener.onFinish(what);
            });
        });
    }

    static Exception wrap(Exception e) {
        if (e instanceof UnknownHostException) return new UnKnownHostError(e.getMessage(), e);
        if (e instanceof SocketTimeoutException) return new TimeoutError(e.getMessage(), e);
        if (e instanceof IllegalArgumentException) return new URLError(e.getMessage(), e);
        if (e instanceof IOException) return new NetworkError(e.getMessage(), e);
        return e;
    }

    static okhttp3.Request build(Request<?> request) throws IOException {
        okhttp3.Request.Builder b = new okhttp3.Request.Builder();
        RequestMethod m = request.method;
        if (m == RequestMethod.GET || m == RequestMethod.HEAD) {
            HttpUrl.Builder url = HttpUrl.get(request.url).newBuilder();
            for (Map.Entry<String, List<Object>> e : request.params.entrySet()) {
                for (Object v : e.getValue()) url.addQueryParameter(e.getKey(), String.valueOf(v));
            }
            return b.url(url.build()).method(m.name(), null).build();
        }
        b.url(request.url);
        RequestBody body;
        if (request.jsonBody != null) {
            body = RequestBody.create(request.jsonBody, MediaType.get("application/json; charset=utf-8"));
        } else if (hasBinary(request)) {
            MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<Object>> e : request.params.entrySet()) {
                for (Object v : e.getValue()) {
                    if (v instanceof Binary) {
                        Binary bin = (Binary) v;
                        mb.addFormDataPart(e.getKey(), NoHttp.fileName(bin), RequestBody.create(NoHttp.bytes(bin), MediaType.get(NoHttp.mimeType(bin))));
                    } else {
                        mb.addFormDataPart(e.getKey(), String.valueOf(v));
                    }
                }
            }
            body = mb.build();
        } else {
            FormBody.Builder fb = new FormBody.Builder();
            for (Map.Entry<String, List<Object>> e : request.params.entrySet()) {
                for (Object v : e.getValue()) fb.add(e.getKey(), String.valueOf(v));
            }
            body = fb.build();
        }
        return b.method(m.name(), body).build();
    }

    private static boolean hasBinary(Request<?> request) {
        for (List<Object> values : request.params.values()) {
            for (Object v : values) if (v instanceof Binary) return true;
        }
        return false;
    }

    public void cancelBySign(Object sign) {
        cancelled.add(sign);
    }

    public void cancelAll() {
        generation.incrementAndGet();
    }

    public void stop() {
        stopped = true;
    }
}
