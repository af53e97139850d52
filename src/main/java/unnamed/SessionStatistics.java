package unnamed;

/**
 * Progress statistics of an FFmpeg session: the time encoded so far (ms) and the frame count.
 */
public final class SessionStatistics {
    private final long sessionId;
    private final double time;
    private final int frameNumber;

    public SessionStatistics(long sessionId, double time, int frameNumber) {
        this.sessionId = sessionId;
        this.time = time;
        this.frameNumber = frameNumber;
    }

    @Override
    public String toString() {
        return "SessionStatistics{sessionId=" + sessionId + ", time=" + time + ", frameNumber=" + frameNumber + "}";
    }
}
