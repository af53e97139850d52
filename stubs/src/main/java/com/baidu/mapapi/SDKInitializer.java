package com.baidu.mapapi;

import android.content.Context;

/** Stand-in for the Baidu Map SDK's initializer (native, China-only): nothing to set up here. */
public final class SDKInitializer {
    private SDKInitializer() {
    }

    public static void setAgreePrivacy(Context context, boolean agreed) {
    }

    public static void initialize(Context context) {
    }
}
