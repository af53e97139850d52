package com.faceunity.core.faceunity;

import android.content.Context;

import com.faceunity.core.callback.OperateCallback;
import com.faceunity.core.utils.FULogger;

/*
 * Stand-in for the FaceUnity beauty SDK (com.faceunity:core, not served; camera/GPU bound):
 * registration of the SDK. The SDK is not available here, so registration always fails.
 */
public final class FURenderManager {
    public static final int ERROR_NOT_AVAILABLE = -1;

    private FURenderManager() {
    }

    public static void setKitDebug(FULogger.LogLevel level) {
    }

    public static void setCoreDebug(FULogger.LogLevel level) {
    }

    public static void registerFURender(Context context, byte[] auth, OperateCallback callback) {
        if (callback != null) {
            callback.onFail(ERROR_NOT_AVAILABLE, "FaceUnity is not available");
        }
    }
}
