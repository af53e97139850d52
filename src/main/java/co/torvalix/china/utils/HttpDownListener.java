/*
 * Adapts NoHttp's DownloadListener to the app's DownListener for downloads queued by
 * CallServer.downFile, forwarding errors, progress and completion, and ignoring start and cancel.
 */
package co.torvalix.china.utils;

import android.app.Activity;

import com.android.tu.loadingdialog.LoadingDailog;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.download.DownloadListener;

/**
 * 回调监听
 */
public class HttpDownListener implements DownloadListener {

    private Activity mActivity;
    private LoadingDailog mWaitDialog;
    private co.torvalix.china.utils.DownListener callback;

    public HttpDownListener(Activity activity, DownListener downListener) {
        mActivity = activity;
        this.callback = downListener;
    }

    @Override
    public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {

    }

    @Override
    public void onDownloadError(int what, Exception exception) {
        // Only this callback is null-checked; progress and finish call it without a check, so a
        // DownListener must be supplied.
        if (null != callback)
            callback.onDownloadError(what, exception);
    }

    @Override
    public void onProgress(int what, int progress, long fileCount, long speed) {
        callback.onProgress(what,progress, fileCount,speed);
    }

    @Override
    public void onFinish(int what, String filePath) {
        callback.onFinish(what,filePath);
    }

    @Override
    public void onCancel(int what) {

    }
}
