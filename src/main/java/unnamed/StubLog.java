/*
 * Static logging and tracking hooks that do nothing; findIndex always returns -1, so every name
 * reads as not found.
 */
package unnamed;

public abstract class StubLog {
    public static void reset() {
    }

    public static void setLevel(String name, int value) {
    }

    public static void trackEvent(String name) {
    }

    public static int findIndex(String name) {
        return -1;
    }

    public static void logPair(String name, Object first, Object second) {
    }

    public static void logTriple(String name, Object first, Object second, Object third) {
    }
}
