/*
 * An immutable pair of a session id and a message, set once in the constructor and read through
 * two accessors.
 */
package unnamed;

/**
 * One log line of an FFmpeg session.
 */
public final class LogEntry {
    private final long sessionId;
    private final String message;

    public LogEntry(long sessionId, String message) {
        this.sessionId = sessionId;
        this.message = message;
    }

    public long sessionId() {
        return sessionId;
    }

    public String message() {
        return message;
    }
}
