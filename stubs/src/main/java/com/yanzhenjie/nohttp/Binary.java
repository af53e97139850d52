package com.yanzhenjie.nohttp;

/* Stand-in for NoHttp (com.yanzhenjie.nohttp, not served): requests are handed on to OkHttp and really performed. */
public abstract class Binary {
    final String fileName;
    final String mimeType;
    int uploadWhat;
    OnUploadListener uploadListener;

    protected Binary(String fileName, String mimeType) {
        this.fileName = fileName;
        this.mimeType = mimeType;
    }

    /** The bytes to upload. */
    protected abstract byte[] bytes() throws java.io.IOException;

    public void setUploadListener(int what, OnUploadListener listener) {
        this.uploadWhat = what;
        this.uploadListener = listener;
    }
}
