package com.faceunity.core.model.bodyBeauty;

import com.faceunity.core.entity.FUBundleData;

/* Stand-in for the FaceUnity beauty SDK (com.faceunity:core, not served; camera/GPU bound): only the members the app calls. */
public class BodyBeauty {
    private final FUBundleData bundle;

    public BodyBeauty(FUBundleData bundle) {
        this.bundle = bundle;
    }
}
