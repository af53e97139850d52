/*
 * Holds one static method that takes no input and has an empty body.
 */
package unnamed;

public abstract class NoOpHelper {

    public static void doNothing() {
    }
}
