package unnamed;

import com.arthenica.ffmpegkit.FFmpegKitConfig;
import unnamed.FFmpegSession.LogCallback;

public abstract class FFmpegSessions {

    /**
     * Creates an FFmpeg session.
     *
     * @param argumentArray FFmpeg command
     * @return created session object
     */
    public static FFmpegSession createSessionFromArgs(String[] argumentArray) {
        // This form attaches no log, statistics or completion callbacks.
        final FFmpegSession session = FFmpegSession.create(argumentArray);
        // The session is created first and then passed to FFmpegKitConfig. The caller receives
        // that same object.
        FFmpegKitConfig.g(session);
        return session;
    }

    /**
     * Creates an FFmpeg session.
     *
     * @param command       FFmpeg command
     * @param logCallback   callback for log messages
     * @param statisticsCallback   callback for statistics
     * @param completeCallback complete callback
     * @return created session object
     */
    public static FFmpegSession createSessionFromArgsWithCallbacks(final String[] command, final LogCallback logCallback, final StatisticsCallback statisticsCallback, final CompleteCallback completeCallback) {
        // The three callbacks are bound when the session is created, before it is passed to
        // FFmpegKitConfig.
        final FFmpegSession session = FFmpegSession.createWithCallbacks(command, logCallback, statisticsCallback, completeCallback);
        FFmpegKitConfig.d(session);
        return session;
    }

    /**
     * Cancels FFmpeg session.
     *
     * @param sessionId session id
     */
    public static void cancelSession(long sessionId) {
        // Cancellation needs only the id, not the session object.
        FFmpegKitConfig.nativeFFmpegCancel(sessionId);
    }

    /**
     * Creates an FFmpeg session.
     *
     * @param command FFmpeg command
     * @return created session object
     */
    public static FFmpegSession createSessionFromCommand(String command) {
        // FFmpegKitConfig turns the command string into an argument array. It then follows the
        // same path as createSessionFromArgs.
        final String[] argumentArray = FFmpegKitConfig.o(command);
        return createSessionFromArgs(argumentArray);
    }

    /**
     * Creates an FFmpeg session.
     *
     * @param command       FFmpeg command
     * @param logCallback   callback for log messages
     * @param statisticsCallback   callback for statistics
     * @param completeCallback complete callback
     * @return created session object
     */
    public static FFmpegSession createSessionFromCommandWithCallbacks(final String command, final LogCallback logCallback, final StatisticsCallback statisticsCallback, final CompleteCallback completeCallback) {
        // Turns the string into an argument array and reuses the array form, so both entry points
        // set up sessions the same way.
        final String[] argumentArray = FFmpegKitConfig.o(command);
        return createSessionFromArgsWithCallbacks(argumentArray, logCallback, statisticsCallback, completeCallback);
    }
}
