package com.faceunity.core.media.video;

import android.content.Context;
import android.opengl.GLSurfaceView;

/*
 * Stand-in for the FaceUnity beauty SDK (com.faceunity:core, not served; camera/GPU bound): the
 * recorder of the rendered camera frames. No camera frames exist here, so a recording never
 * starts: the listener hears nothing.
 */
public class VideoRecordHelper {
    private final Context context;
    private final OnVideoRecordingListener listener;

    public VideoRecordHelper(Context context, OnVideoRecordingListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void startRecording(GLSurfaceView surfaceView, int width, int height) {
    }

    public void stopRecording() {
    }

    public void frameAvailableSoon(int textureId, float[] texMatrix, float[] mvpMatrix) {
    }
}
