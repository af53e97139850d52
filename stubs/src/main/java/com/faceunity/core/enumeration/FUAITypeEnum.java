package com.faceunity.core.enumeration;

/* Stand-in for the FaceUnity beauty SDK (com.faceunity:core, not served; camera/GPU bound): only the members the app calls. */
public enum FUAITypeEnum {
    FUAITYPE_FACEPROCESSOR
}
