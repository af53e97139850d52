package unnamed;

public abstract class NoOpHelper2 {

    /**
     * The body is empty, so calling it has no effect at all.
     */
    public static void doNothing() {
    }
}
