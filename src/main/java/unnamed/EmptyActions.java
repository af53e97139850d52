/*
 * Two static methods that take nothing and do nothing.
 */
package unnamed;

public abstract class EmptyActions {
    public static void noop() {
    }

    public static void noOp() {
    }
}
