/*
 * Closed range that can test membership and enclosure of comparable values.
 */
package unnamed;

public interface ComparableRange extends ClosedRange {

    boolean contains(Comparable comparable);

    boolean encloses(Comparable first, Comparable second);

    @Override
    boolean isEmpty();
}
