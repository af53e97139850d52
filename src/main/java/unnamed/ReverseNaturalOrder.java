/*
 * Comparator that orders Comparables in descending order: compare(a, b) returns b.compareTo(a), so
 * compare(1, 2) is positive and 2 sorts before 1. Null arguments fail the Kotlin parameter checks,
 * and non-Comparable arguments throw ClassCastException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class ReverseNaturalOrder implements Comparator {

    public static final ReverseNaturalOrder INSTANCE = new ReverseNaturalOrder();

    public int compareReversed(Comparable comparable, Comparable comparable2) {
        Intrinsics.checkNotNullParameter(comparable, "a");
        Intrinsics.checkNotNullParameter(comparable2, "b");
        return comparable2.compareTo(comparable);
    }

    @Override // java.util.Comparator
    public int compare(Object obj, Object obj2) {
        return compareReversed((Comparable) obj, (Comparable) obj2);
    }

    @Override // java.util.Comparator
    public final Comparator reversed() {
        // Reversing a descending order gives ascending natural order, so the standard
        // natural-order comparator is returned and no wrapper is built.
        return Comparator.naturalOrder();
    }
}
