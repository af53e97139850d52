package com.faceunity.core.faceunity;

import com.faceunity.core.enumeration.FUAITypeEnum;

/*
 * Stand-in for the FaceUnity beauty SDK (com.faceunity:core, not served; camera/GPU bound): the
 * face/body tracker. No frames are analysed, so nothing is ever tracked and scores are 0.
 */
public final class FUAIKit {
    private static final FUAIKit INSTANCE = new FUAIKit();

    private FUAIKit() {
    }

    public static FUAIKit getInstance() {
        return INSTANCE;
    }

    public void setFaceDelayLeaveEnable(boolean enable) {
    }

    public void loadAIProcessor(String path, FUAITypeEnum type) {
    }

    public void faceProcessorSetFaceLandmarkQuality(int quality) {
    }

    public void fuFaceProcessorSetDetectSmallFace(boolean enable) {
    }

    public float getFaceProcessorGetConfidenceScore(int faceIndex) {
        return 0f;
    }

    public int isTracking() {
        return 0;
    }

    public int handProcessorGetNumResults() {
        return 0;
    }

    public int humanProcessorGetNumResults() {
        return 0;
    }
}
