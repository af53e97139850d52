package com.yanzhenjie.nohttp.download;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.error.NetworkError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/* Stand-in for NoHttp (com.yanzhenjie.nohttp, not served): requests are handed on to OkHttp and really performed. */
public class DownloadQueue {
    private final ExecutorService executor;
    private final Handler main = new Handler(Looper.getMainLooper());

    public DownloadQueue(int threadPoolSize) {
        executor = Executors.newFixedThreadPool(threadPoolSize, r -> {
            Thread t = new Thread(r, "NoHttp-download");
            t.setDaemon(true);
            return t;
        });
    }

    /** Downloads into fileFolder/fileName on a worker; the listener hears it on the main thread. */
    public void add(final int what, final DownloadRequest request, final DownloadListener listener) {
        executor.execute(() -> {
            File file = new File(request.fileFolder, request.fileName);
            try (okhttp3.Response r = NoHttp.client().newCall(new okhttp3.Request.Builder().url(request.url).build()).execute()) {
                if (!r.isSuccessful() || r.body() == null) throw new NetworkError("HTTP " + r.code(), null);
                long all = r.body().contentLength();
                Headers headers = new Headers(r.headers().toMultimap());
                main.post(() -> listener.onStart(what, false, 0, headers, all));
                File dir = file.getParentFile();
                if (dir != null) dir.mkdirs();
                if (request.isDeleteOld) file.delete();
                long count = 0;
                try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                        count += n;
                    }
                }
                final long total = count;
                main.post(() -> {
                    listener.onProgress(what, 100, total, 0);
                    listener.onFinish(what, file.getAbsolutePath());
                });
            } catch (Exception e) {
                main.post(() -> listener.onDownloadError(what, e));
            }
        });
    }
}
