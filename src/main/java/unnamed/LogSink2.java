package unnamed;

public interface LogSink2 {
    /**
     * Single abstract method, so a lambda taking one String can implement it.
     */
    void log2(final String message);
}
