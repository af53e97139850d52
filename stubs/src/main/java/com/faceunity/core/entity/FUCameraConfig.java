package com.faceunity.core.entity;

import com.faceunity.core.enumeration.CameraFacingEnum;

/* Stand-in for the FaceUnity beauty SDK (com.faceunity:core, not served; camera/GPU bound): only the members the app calls. */
public class FUCameraConfig {
    private CameraFacingEnum cameraFacing = CameraFacingEnum.CAMERA_FRONT;
    private int cameraWidth = 1280;
    private int cameraHeight = 720;

    public FUCameraConfig setCameraFacing(CameraFacingEnum cameraFacing) {
        this.cameraFacing = cameraFacing;
        return this;
    }

    public FUCameraConfig setCameraWidth(int cameraWidth) {
        this.cameraWidth = cameraWidth;
        return this;
    }

    public FUCameraConfig setCameraHeight(int cameraHeight) {
        this.cameraHeight = cameraHeight;
        return this;
    }

    public CameraFacingEnum getCameraFacing() {
        return cameraFacing;
    }

    public int getCameraWidth() {
        return cameraWidth;
    }

    public int getCameraHeight() {
        return cameraHeight;
    }
}
