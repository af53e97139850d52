/*
 * A range bounded by a start and an inclusive end of comparable values. Membership and emptiness
 * defaults are static helpers that take the range.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public interface ClosedRange {



    public abstract boolean isEmpty();

    abstract class ClosedRangeDefaults {

        public static boolean contains2(ClosedRange range, Comparable value) {
            Intrinsics.checkNotNullParameter(value, "value");
            // Both bounds count: with start 1 and end 5, 1 and 5 are contained and 6 is not.
            return value.compareTo(range.getStart()) >= 0 && value.compareTo(range.getEndInclusive()) <= 0;
        }

        public static boolean isEmpty(ClosedRange range) {
            // Equal bounds hold one value, so the range is empty only when its start compares
            // greater than its end.
            return range.getStart().compareTo(range.getEndInclusive()) > 0;
        }
    }

    Comparable getStart();

    Comparable getEndInclusive();
}
