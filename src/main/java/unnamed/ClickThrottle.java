/*
 * Allows a click only when more than an interval has passed since the last allowed one, using one
 * static timestamp shared by both checks.
 */
package unnamed;

public final class ClickThrottle {
    public static final ClickThrottle INSTANCE = new ClickThrottle();
    public static final int STABILITY = 8;
    public static long lastClickTime;

    public static boolean isClickAllowed() {
        long currentTime = System.currentTimeMillis();
        // Strictly greater than 500 ms; refused calls leave lastClickTime unchanged.
        if (currentTime - lastClickTime > 500) {
            lastClickTime = currentTime;
            return true;
        }
        return false;
    }

    public static boolean isClickAllowedWithin(long within) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > within) {
            lastClickTime = currentTime;
            return true;
        }
        return false;
    }
}
