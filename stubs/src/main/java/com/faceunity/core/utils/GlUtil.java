package com.faceunity.core.utils;

/* Stand-in for the FaceUnity beauty SDK (com.faceunity:core, not served; camera/GPU bound): only the members the app calls. */
public final class GlUtil {
    public static final float[] IDENTITY_MATRIX = {
            1f, 0f, 0f, 0f,
            0f, 1f, 0f, 0f,
            0f, 0f, 1f, 0f,
            0f, 0f, 0f, 1f
    };

    private GlUtil() {
    }
}
