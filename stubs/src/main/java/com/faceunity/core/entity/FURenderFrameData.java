package com.faceunity.core.entity;

/* Stand-in for the FaceUnity beauty SDK (com.faceunity:core, not served; camera/GPU bound): only the members the app calls. */
public class FURenderFrameData {
    private final float[] texMatrix;

    public FURenderFrameData(float[] texMatrix) {
        this.texMatrix = texMatrix;
    }

    public float[] getTexMatrix() {
        return texMatrix;
    }
}
