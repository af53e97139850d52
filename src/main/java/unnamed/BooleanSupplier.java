/*
 * Declares a single-method callback that yields a boolean on demand.
 */
package unnamed;

public interface BooleanSupplier {
   boolean getAsBoolean();
}
