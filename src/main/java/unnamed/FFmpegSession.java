package unnamed;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One FFmpeg command run. FFmpeg itself is native and not available here (see the ffmpeg-kit
 * stand-in), so a session is never run: it ends FAILED with ResultCodes.FAILED, and when it is
 * handed back by the asynchronous executor (run) its completion callback reports that.
 */
public final class FFmpegSession implements CompletedSession, Runnable {

    /**
     * Receives the session's log lines. (unnamed.LogCallback is another interface, of the device-id
     * lookup.)
     */
    public interface LogCallback {
        void apply(LogEntry log);
    }

    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    private final long sessionId = NEXT_ID.getAndIncrement();
    private final String[] arguments;
    private final LogCallback logCallback;
    private final StatisticsCallback statisticsCallback;
    private final CompleteCallback completeCallback;
    private String state = "CREATED";
    private int returnCode = ResultCodes.FAILED;
    private String failureTrace = "FFmpeg is not available on this device";

    private FFmpegSession(String[] arguments, LogCallback logCallback, StatisticsCallback statisticsCallback,
                          CompleteCallback completeCallback) {
        this.arguments = arguments;
        this.logCallback = logCallback;
        this.statisticsCallback = statisticsCallback;
        this.completeCallback = completeCallback;
        // Never run: the outcome is known from the start.
        this.state = "FAILED";
    }

    public static FFmpegSession create(String[] arguments) {
        return new FFmpegSession(arguments, null, null, null);
    }

    public static FFmpegSession createWithCallbacks(String[] arguments, LogCallback logCallback,
                                                    StatisticsCallback statisticsCallback,
                                                    CompleteCallback completeCallback) {
        return new FFmpegSession(arguments, logCallback, statisticsCallback, completeCallback);
    }

    public long getSessionId() {
        return sessionId;
    }

    public String[] getArguments() {
        return arguments;
    }

    @Override
    public String state() {
        return state;
    }

    @Override
    public int returnCode() {
        return returnCode;
    }

    @Override
    public String failureTrace() {
        return failureTrace;
    }

    /** The executor hands the session back: report its (failed) end. */
    @Override
    public void run() {
        if (logCallback != null) {
            logCallback.apply(new LogEntry(sessionId, failureTrace));
        }
        if (completeCallback != null) {
            completeCallback.apply(this);
        }
    }

    @Override
    public String toString() {
        return "FFmpegSession{sessionId=" + sessionId + ", state=" + state + ", returnCode=" + returnCode
                + ", arguments=" + Arrays.toString(arguments) + "}";
    }
}
