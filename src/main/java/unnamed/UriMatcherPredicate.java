/*
 * Adapts a UriMatcher to the Predicate interface to test whether a Uri matches; and, or and negate
 * delegate to PredicateDefaults.
 */
package unnamed;

import android.content.UriMatcher;
import android.net.Uri;

import androidx.core.content.UriMatcherCompat;
import androidx.core.util.Predicate;

public final class UriMatcherPredicate implements Predicate {

    public final UriMatcher matcher;

    public UriMatcherPredicate(final UriMatcher matcher) {
        this.matcher = matcher;
    }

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
    public final boolean test(final Object object) {
        // The argument is cast to Uri, so any other object type throws ClassCastException.
        return UriMatcherCompat.a(this.matcher, (Uri) object);
    }
}
