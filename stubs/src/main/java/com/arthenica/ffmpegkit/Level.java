package com.arthenica.ffmpegkit;

/**
 * Stand-in for ffmpeg-kit's log levels (the library is not served): the two levels the app sets.
 */
public enum Level {
    AV_LOG_QUIET,
    AV_LOG_VERBOSE
}
