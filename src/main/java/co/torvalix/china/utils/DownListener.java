package co.torvalix.china.utils;

import com.yanzhenjie.nohttp.Headers;

public interface DownListener {

    /**
     * 下载中消息提示
     *
     * @param what 请求码
     */
    void onProgress(int what);

    /**
     * 下载进度回调。
     *
     * @param what 请求码
     */
    void onProgress(int what, int progress, long fileCount, long speed);

    void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount);

    /**
     * 下载成功回调。
     *
     * @param what     标记请求码
     * @param filePath 文件的保存路径，包括文件名
     */
    void onFinish(int what, String filePath);

    /**
     * 下载错误回调。
     *
     * @param what      标记请求码
     * @param exception 错误
     */
    void onDownloadError(int what, Exception exception);
}
