/*
 * Closed float interval from start to endInclusive, with both ends included by contains. A range
 * is empty when start exceeds endInclusive or either end is NaN. All empty ranges are equal to
 * each other and share the hash code -1.
 */
package unnamed;

public final class ClosedFloatRange implements ComparableRange {
    public final float start;
    public final float endInclusive;

    public ClosedFloatRange(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    @Override
    public boolean equals(Object other) {
        // Non-empty ranges are equal only when both ends match by ==.
        return other instanceof ClosedFloatRange && (this.isEmpty() && ((ClosedFloatRange)other).isEmpty() || this.start == ((ClosedFloatRange)other).start && this.endInclusive == ((ClosedFloatRange)other).endInclusive);
    }

    @Override
    public boolean encloses(Comparable other, Comparable yetAnother) {
        // Compares the two arguments as floats and ignores this range's bounds; the arguments (1,
        // 2) give true for any range.
        return this.lessThanOrEqualFloats(((Number)other).floatValue(), ((Number)yetAnother).floatValue());
    }

    public boolean containsFloat(float value) {
        // Example: for the range 1..2, 2.0 is contained and 2.1 is not.
        return value >= this.start && value <= this.endInclusive;
    }

    @Override
    public Float getEndInclusive() {
        return this.endInclusive;
    }

    @Override
    public boolean contains(Comparable comparable) {
        return this.containsFloat(((Number)comparable).floatValue());
    }

    @Override
    public Float getStart() {
        return this.start;
    }

    public boolean lessThanOrEqualFloats(float a, float b) {
        return a <= b;
    }

    @Override
    public int hashCode() {
        return this.isEmpty() ? -1 : Float.floatToIntBits(this.start) * 31 + Float.floatToIntBits(this.endInclusive);
    }

    @Override
    public boolean isEmpty() {
        // The negated <= makes a NaN end count as empty too.
        return !(this.start <= this.endInclusive);
    }

    @Override
    public String toString() {
        return this.start + ".." + this.endInclusive;
    }
}
