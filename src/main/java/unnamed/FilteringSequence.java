/*
 * Lazily yields the items of a wrapped sequence whose predicate result equals the boolean flag. A
 * flag of true keeps the items that match, and false keeps the rest. Each iterator call starts a
 * fresh pass over the source. That pass looks ahead one item and caches it, so hasNext and next
 * always agree.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteringSequence implements Sequence {

    public final boolean inverted;

    public final Function1 predicate;

    public final Sequence sequence;

    public FilteringSequence(Sequence itemSequence, boolean z, Function1 function1) {
        Intrinsics.checkNotNullParameter(itemSequence, "sequence");
        Intrinsics.checkNotNullParameter(function1, "predicate");
        this.sequence = itemSequence;
        this.inverted = z;
        this.predicate = function1;
    }

    /**
     * These static accessors let the inner iterator read the outer fields.
     */
    public static final Function1 getPredicate(FilteringSequence filteringSequence) {
        return filteringSequence.predicate;
    }

    public static final boolean isInverted(FilteringSequence filteringSequence) {
        return filteringSequence.inverted;
    }

    public static final Sequence getSequence(FilteringSequence filteringSequence) {
        return filteringSequence.sequence;
    }

    @Override
    public Iterator iterator() {
        final class FilteringIterator implements Iterator, KMappedMarker {

            public Object nextItem;

            public final java.util.Iterator source = FilteringSequence.getSequence(FilteringSequence.this).iterator();

            /**
             * The state is -1 when the next item is not yet looked up, 1 when nextItem holds a
             * kept item, and 0 when the source is exhausted.
             */
            public int state = -1;

            public final void computeNext() {
                Object next;
                while (this.source.hasNext()) {
                    next = this.source.next();
                    // For example, with the predicate "is even", the flag false and a source of 1,
                    // 2, 3, the pass keeps 1 and 3 and skips 2.
                    if (((Boolean) FilteringSequence.getPredicate(FilteringSequence.this).invoke(next)).booleanValue() == FilteringSequence.isInverted(FilteringSequence.this)) {
                        this.nextItem = next;
                        this.state = 1;
                        return;
                    }
                }
                // Once the state is 0, hasNext returns false without reading the source again, and
                // next throws NoSuchElementException.
                this.state = 0;
            }

            @Override 
            public boolean hasNext() {
                if (this.state == -1) {
                    computeNext();
                }
                return this.state == 1;
            }

            @Override 
            public Object next() {
                Object next;
                if (this.state == -1) {
                    computeNext();
                }
                if (this.state == 0) {
                    throw new java.util.NoSuchElementException();
                }
                next = this.nextItem;
                // Clearing nextItem drops the reference to the returned item. Resetting the state
                // to -1 makes the following call pull again, so next works even without a prior
                // hasNext.
                this.nextItem = null;
                this.state = -1;
                return next;
            }

            @Override
            public void remove() {
                // The iterator is read-only, so removal always throws.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new FilteringIterator();
    }
}
