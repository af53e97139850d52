/*
 * Yes-or-no test applied to a single item of any type.
 */
package unnamed;

public interface ItemPredicate {
  boolean test(Object item);
}
