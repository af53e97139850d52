package com.yanzhenjie.nohttp;


import com.yanzhenjie.nohttp.download.DownloadQueue;
import com.yanzhenjie.nohttp.download.DownloadRequest;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.StringRequest;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/* Stand-in for NoHttp (com.yanzhenjie.nohttp, not served): requests are handed on to OkHttp and really performed. */
public class NoHttp {
    private static volatile OkHttpClient client;

    /** Requests from now on go through a client with the config's timeouts. */
    public static void initialize(InitializationConfig config) {
        client = new OkHttpClient.Builder().connectTimeout(config.connectionTimeout, TimeUnit.MILLISECONDS).readTimeout(config.readTimeout, TimeUnit.MILLISECONDS).build();
    }

    /** The OkHttp client every request goes through. */
    public static OkHttpClient client() {
        if (client == null) {
            synchronized (NoHttp.class) {
                if (client == null) client = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build();
            }
        }
        return client;
    }

    public static RequestQueue newRequestQueue(int threadPoolSize) {
        return new RequestQueue(threadPoolSize);
    }

    public static DownloadQueue newDownloadQueue(int threadPoolSize) {
        return new DownloadQueue(threadPoolSize);
    }

    public static StringRequest createStringRequest(String url, RequestMethod method) {
        return new StringRequest(url, method);
    }

    public static DownloadRequest createDownloadRequest(String url, String fileFolder, String filename, boolean isRange, boolean isDeleteOld) {
        return new DownloadRequest(url, RequestMethod.GET, fileFolder, filename, isRange, isDeleteOld);
    }

    public static String fileName(Binary b) {
        return b.fileName;
    }

    public static String mimeType(Binary b) {
        return b.mimeType;
    }

    /** The binary's bytes; its upload listener hears start, 100 % and finish (or the error) on the main thread. */
    public static byte[] bytes(Binary b) throws IOException {
        OnUploadListener l = b.uploadListener;
        int what = b.uploadWhat;
        android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        try {
            if (l != null) main.post(() -> l.onStart(what));
            byte[] bytes = b.bytes();
            if (l != null) main.post(() -> {
                l.onProgress(what, 100);
                l.onFinish(what);
            });
            return bytes;
        } catch (IOException e) {
            if (l != null) main.post(() -> l.onError(what, e));
            throw e;
        }
    }
}
