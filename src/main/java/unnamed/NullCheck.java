package unnamed;

public abstract class NullCheck {
    // Throws when the value is not null
    public static void checkNull(Object value) {
        if (value != null) {
            // Non-null values raise ClassCastException, not NullPointerException. Null passes
            // silently.
            throw new ClassCastException();
        }
    }
}
