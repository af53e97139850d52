package com.faceunity.core.media.video;

import java.io.File;

/* Stand-in for the FaceUnity beauty SDK (com.faceunity:core, not served; camera/GPU bound): only the members the app calls. */
public interface OnVideoRecordingListener {
    void onPrepared();

    void onProcess(Long duration);

    void onFinish(File outputFile);
}
