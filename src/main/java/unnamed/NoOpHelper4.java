/*
 * Holds one static method whose body does nothing.
 */
package unnamed;

public abstract class NoOpHelper4 {
    public static void doNothing() {
    }
}
