package com.faceunity.core.renderer;

import android.opengl.GLSurfaceView;

import com.faceunity.core.entity.FUCameraConfig;
import com.faceunity.core.listener.OnGlRendererListener;

/*
 * Stand-in for the FaceUnity beauty SDK (com.faceunity:core, not served; camera/GPU bound): the
 * camera preview renderer. No camera is opened and nothing is drawn; the camera keeps the size it
 * was configured with.
 */
public class CameraRenderer {
    private final GLSurfaceView surfaceView;
    private final FUCameraConfig config;
    private final OnGlRendererListener listener;
    private final FUCamera fuCamera;
    private boolean renderSwitch = true;

    public CameraRenderer(GLSurfaceView surfaceView, FUCameraConfig config, OnGlRendererListener listener) {
        this.surfaceView = surfaceView;
        this.config = config;
        this.listener = listener;
        this.fuCamera = new FUCamera(config.getCameraWidth(), config.getCameraHeight());
    }

    public FUCamera getFuCamera() {
        return fuCamera;
    }

    /**
     * Does nothing here, so the preview keeps the same camera; the FaceUnity SDK's renderer
     * switches between the front and back cameras.
     */
    public void switchCamera() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void closeCamera() {
    }

    public void reopenCamera() {
    }

    /**
     * Only stores the flag and nothing reads it, so drawing never changes; in the SDK this turns
     * FaceUnity processing of preview frames on or off.
     */
    public void setFURenderSwitch(boolean open) {
        renderSwitch = open;
    }

    public static class FUCamera {
        private final int cameraWidth;
        private final int cameraHeight;

        public FUCamera(int cameraWidth, int cameraHeight) {
            this.cameraWidth = cameraWidth;
            this.cameraHeight = cameraHeight;
        }

        public int getCameraWidth() {
            return cameraWidth;
        }

        public int getCameraHeight() {
            return cameraHeight;
        }
    }
}
