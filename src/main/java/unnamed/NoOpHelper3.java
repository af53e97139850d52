/*
 * Offers one static method whose body is empty, so calling it has no effect.
 */
package unnamed;

public abstract class NoOpHelper3 {
    public static void noOp() {
    }
}
