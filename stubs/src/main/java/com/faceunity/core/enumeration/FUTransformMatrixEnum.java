package com.faceunity.core.enumeration;

/* Stand-in for the FaceUnity beauty SDK (com.faceunity:core, not served; camera/GPU bound): only the members the app calls. */
public enum FUTransformMatrixEnum {
    CCROT0,
    CCROT90_FLIPVERTICAL
}
