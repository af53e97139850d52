package unnamed;

/**
 * Returns the input value unchanged.
 */
public abstract class Identity {
    /**
     * Returns the same reference; null input gives null.
     */
    public static Object identity(Object x0) {
        return x0;
    }
}
