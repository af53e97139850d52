/*
 * Offers a static method whose body is empty and returns nothing.
 */
package unnamed;

public abstract class NoOpUtils {
   public static void doNothing() {
   }
}
