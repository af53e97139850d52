package com.arthenica.ffmpegkit;

/**
 * Stand-in for ffmpeg-kit (the library is not served): what FFmpegKitConfig needs of a session to run it
 * (the app's unnamed.FFmpegSession) and to hand back what the run gave.
 */
public interface Session {
    long getSessionId();

    String[] getArguments();

    /** One line that the program wrote. */
    void addLog(String line);

    /** The program ran and ended with this return code. */
    void complete(int returnCode);

    /** The program could not be run. */
    void fail(Throwable error);
}
