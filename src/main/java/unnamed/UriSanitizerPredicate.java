/*
 * Predicate on Uri values whose test delegates to IntentSanitizer.Builder.i; and, or and negate
 * build combined predicates through PredicateUtils with this one as an operand.
 */
package unnamed;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class UriSanitizerPredicate implements Predicate {
    @Override
    public Predicate and(Predicate predicate) {
        return PredicateUtils.and(this, predicate);
    }

    @Override
    public Predicate negate() {
        return PredicateUtils.negate(this);
    }

    @Override
    public Predicate or(Predicate predicate) {
        return PredicateUtils.or(this, predicate);
    }

    @Override
    public final boolean test(Object obj) {
        // Arguments that are not Uri values fail the cast with ClassCastException.
        return IntentSanitizer.Builder.i((Uri) obj);
    }
}
