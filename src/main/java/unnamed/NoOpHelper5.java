/*
 * Holds one static method whose empty body makes a call to noOp do nothing.
 */
package unnamed;

public abstract class NoOpHelper5 {

    public static void noOp() {
    }
}
