package unnamed;

public final class NanoClock extends TimeSource {
    public static final NanoClock INSTANCE = new NanoClock();

    @Override
    public long getTimeMillis() {
        // The value is in milliseconds from an arbitrary origin, so only differences between
        // readings are meaningful.
        return System.nanoTime() / 1_000_000L;
    }
}
