package com.faceunity.core.utils;

/* Stand-in for the FaceUnity beauty SDK (com.faceunity:core, not served; camera/GPU bound): only the members the app calls. */
public final class FULogger {
    public enum LogLevel {
        DEBUG,
        INFO,
        WARN,
        ERROR
    }

    private FULogger() {
    }
}
