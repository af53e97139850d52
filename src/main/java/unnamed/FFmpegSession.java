/*
 * One FFmpeg command run: its argument array, a process-wide unique id, and an outcome state that
 * starts at CREATED and becomes COMPLETED or FAILED. The runner reports through addLog, complete
 * or fail. addLog wraps each line with the session id for the optional log callback, and run hands
 * the whole session to the optional completion callback. complete or fail must therefore come
 * before run for that callback to see the outcome.
 */
package unnamed;

import com.arthenica.ffmpegkit.Session;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One FFmpeg command run (FFmpegKitConfig runs it): COMPLETED with the program's return code, or
 * FAILED with the trace of why it could not run. When the asynchronous executor hands it back
 * (run), its completion callback is told.
 */
public final class FFmpegSession implements CompletedSession, Runnable, Session {

    /**
     * Receives the session's log lines. (unnamed.LogCallback is another interface, of the device-id
     * lookup.)
     */
    public interface LogCallback {
        void apply(LogEntry log);
    }

    /**
     * Shared by all sessions. getAndIncrement gives each new session a distinct id from 1 upward,
     * e.g. the third session created gets 3.
     */
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    private final long sessionId = NEXT_ID.getAndIncrement();
    /**
     * Stored as passed, without a copy, so getArguments returns the caller's own array.
     */
    private final String[] arguments;
    private final LogCallback logCallback;
    private final StatisticsCallback statisticsCallback;
    private final CompleteCallback completeCallback;
    /**
     * Only complete and fail change this.
     */
    private String state = "CREATED";
    private int returnCode;
    /**
     * Empty until fail stores a trace.
     */
    private String failureTrace = "";

    private FFmpegSession(String[] arguments, LogCallback logCallback, StatisticsCallback statisticsCallback,
                          CompleteCallback completeCallback) {
        this.arguments = arguments;
        this.logCallback = logCallback;
        this.statisticsCallback = statisticsCallback;
        this.completeCallback = completeCallback;
    }

    /**
     * All three callbacks are null, so log lines are dropped and run does nothing.
     */
    public static FFmpegSession create(String[] arguments) {
        return new FFmpegSession(arguments, null, null, null);
    }

    public static FFmpegSession createWithCallbacks(String[] arguments, LogCallback logCallback,
                                                    StatisticsCallback statisticsCallback,
                                                    CompleteCallback completeCallback) {
        return new FFmpegSession(arguments, logCallback, statisticsCallback, completeCallback);
    }

    @Override
    public long getSessionId() {
        return sessionId;
    }

    @Override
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

    @Override
    public void addLog(String line) {
        if (logCallback != null) {
            logCallback.apply(new LogEntry(sessionId, line));
        }
    }

    @Override
    public void complete(int returnCode) {
        // Stores the program's own code. A later complete after fail overwrites the FAILED state.
        this.returnCode = returnCode;
        state = "COMPLETED";
    }

    @Override
    public void fail(Throwable error) {
        StringWriter trace = new StringWriter();
        error.printStackTrace(new PrintWriter(trace));
        failureTrace = trace.toString();
        // The return code comes from ResultCodes.FAILED, not from the program.
        returnCode = ResultCodes.FAILED;
        state = "FAILED";
    }

    /** The executor hands the session back: report its end. */
    @Override
    public void run() {
        // Without a completion callback, run ends without telling anyone.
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
