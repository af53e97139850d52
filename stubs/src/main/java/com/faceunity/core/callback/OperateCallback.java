package com.faceunity.core.callback;

/* Stand-in for the FaceUnity beauty SDK (com.faceunity:core, not served; camera/GPU bound): only the members the app calls. */
public interface OperateCallback {
    void onSuccess(int code, String msg);

    void onFail(int errCode, String errMsg);
}
