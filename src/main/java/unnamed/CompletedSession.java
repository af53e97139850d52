package unnamed;

/**
 * A finished FFmpeg session, as its completion callback sees it.
 */
public interface CompletedSession {
    String state();

    int returnCode();

    String failureTrace();
}
