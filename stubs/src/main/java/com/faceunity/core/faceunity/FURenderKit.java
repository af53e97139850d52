package com.faceunity.core.faceunity;

import com.faceunity.core.model.facebeauty.FaceBeauty;

/*
 * Stand-in for the FaceUnity beauty SDK (com.faceunity:core, not served; camera/GPU bound): holds
 * the active beauty settings; nothing is rendered with them.
 */
public final class FURenderKit {
    private static final FURenderKit INSTANCE = new FURenderKit();

    private FaceBeauty faceBeauty;

    private FURenderKit() {
    }

    public static FURenderKit getInstance() {
        return INSTANCE;
    }

    /** Null until a beauty is set. */
    public FaceBeauty getFaceBeauty() {
        return faceBeauty;
    }

    public void setFaceBeauty(FaceBeauty faceBeauty) {
        this.faceBeauty = faceBeauty;
    }

    public void release() {
    }
}
