package com.yanzhenjie.nohttp.download;

import com.yanzhenjie.nohttp.RequestMethod;

/* Stand-in for NoHttp (com.yanzhenjie.nohttp, not served): requests are handed on to OkHttp and really performed. */
public class DownloadRequest {
    final String url;
    final String fileFolder;
    final String fileName;
    final boolean isDeleteOld;
    Object cancelSign;

    public DownloadRequest(String url, RequestMethod method, String fileFolder, String fileName, boolean isRange, boolean isDeleteOld) {
        this.url = url;
        this.fileFolder = fileFolder;
        this.fileName = fileName;
        this.isDeleteOld = isDeleteOld;
    }

    public void setCancelSign(Object sign) {
        this.cancelSign = sign;
    }
}
