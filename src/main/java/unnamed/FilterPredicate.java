/*
 * Predicate whose test forwards each item to IntentSanitizer.Builder.f. The and, negate and or
 * methods build composed predicates through PredicateDefaults, with this instance as one operand.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/** Predicate whose test is delegated to {@link IntentSanitizer.Builder}. */
public final class FilterPredicate implements Predicate {
  @Override
  public Predicate and(Predicate predicate) {
    return PredicateDefaults.and(this, predicate);
  }

  @Override
  public Predicate negate() {
    return PredicateDefaults.negate(this);
  }

  @Override
  public Predicate or(Predicate predicate) {
    return PredicateDefaults.or(this, predicate);
  }

  @Override
  public final boolean test(Object item) {
    return IntentSanitizer.Builder.f(item);
  }
}
