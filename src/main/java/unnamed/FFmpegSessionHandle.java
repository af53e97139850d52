package unnamed;

import com.arthenica.ffmpegkit.LogRedirectionStrategy;

/**
 * Handle for FFmpeg sessions.
 */
public interface FFmpegSessionHandle {
    /**
     * <p>Returns session id.
     *
     * @return session id
     */
    long getSessionId();

    boolean isRunning();

    LogRedirectionStrategy getLogRedirectionStrategy();

    /**
     * Returns the statistics collected for this session.
     */
    SessionStatistics getStatistics();

    /**
     * Registers the listener that receives statistics updates for this session.
     */
    void setStatisticsCallback(StatisticsListener listener);

}
