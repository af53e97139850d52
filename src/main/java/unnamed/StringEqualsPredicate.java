/*
 * Predicate that is true exactly when a string equals the stored one.
 */
package unnamed;

import androidx.core.util.Predicate;

public final class StringEqualsPredicate implements Predicate<String> {
    /**
     * This must be non-null: test calls equals on it, so a null here throws.
     */
    public final String expected;

    public StringEqualsPredicate(String expected) {
        this.expected = expected;
    }

    @Override
    public Predicate<String> and(Predicate<? super String> predicate) {
        return Predicate.super.and(predicate);
    }

    @Override
    public Predicate<String> negate() {
        return Predicate.super.negate();
    }

    @Override
    public Predicate<String> or(Predicate<? super String> predicate) {
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(String str) {
        // A null argument simply gives false.
        return this.expected.equals(str);
    }
}
