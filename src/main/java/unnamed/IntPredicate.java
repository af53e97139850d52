/*
 * Declares a single-method test that accepts or rejects an int.
 */
package unnamed;

public interface IntPredicate {
   boolean test(int value);
}
