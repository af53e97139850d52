package com.yanzhenjie.nohttp;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/* Stand-in for NoHttp (com.yanzhenjie.nohttp, not served): requests are handed on to OkHttp and really performed. */
public class BitmapBinary extends Binary {
    private final Bitmap bitmap;

    public BitmapBinary(Bitmap bitmap, String fileName) {
        super(fileName, "image/jpeg");
        this.bitmap = bitmap;
    }

    @Override
    protected byte[] bytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }
}
