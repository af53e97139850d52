/*
 * Tests any object against a type and a typed predicate. and, or and negate build combined
 * predicates through PredicateUtils with this instance as one operand.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class TypePredicate<T> implements Predicate<Object> {
    /**
     * The class an object is checked against before the typed delegate applies.
     */
    public final Class<T> type;
    public final Predicate<T> delegate;

    public TypePredicate(Class<T> type, Predicate<T> predicate) {
        this.type = type;
        this.delegate = predicate;
    }

    @Override // androidx.core.util.Predicate
    public Predicate<Object> and(Predicate<? super Object> other) {
        return PredicateUtils.and(this, other);
    }

    @Override // androidx.core.util.Predicate
    public Predicate<Object> negate() {
        return PredicateUtils.negate(this);
    }

    @Override // androidx.core.util.Predicate
    public Predicate<Object> or(Predicate<? super Object> other) {
        return PredicateUtils.or(this, other);
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        // Hands the type, the delegate and the object to IntentSanitizer.Builder.p and returns its
        // answer unchanged.
        return IntentSanitizer.Builder.p(this.type, this.delegate, obj);
    }
}
