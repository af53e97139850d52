/*
 * Wraps a Kotlin Sequence so that iterating it yields each source element passed through a
 * function, lazily and in source order; despite the name, no element is dropped. Each iterator()
 * call opens a fresh iterator on the source. The transformer therefore runs again for every
 * element on each pass, with no caching.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class FilteredSequence implements Sequence {
    public final Sequence sequence;
    public final Function1 transformer;

    public FilteredSequence(Sequence sequence, Function1 transformer) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        Intrinsics.checkNotNullParameter(transformer, "transformer");
        this.sequence = sequence;
        this.transformer = transformer;
    }

    /**
     * Static accessors through which the inner iterator class reads the enclosing instance's
     * fields.
     */
    public static final Sequence getSequence(FilteredSequence $this) {
        return $this.sequence;
    }

    public static final Function1 getTransformer(FilteredSequence $this) {
        return $this.transformer;
    }

    @Override
    public Iterator iterator() {
        // Read-only iterator that applies the transformer to each source element
        final class MappingIterator implements Iterator, KMappedMarker {
            public final Iterator source = FilteredSequence.getSequence(FilteredSequence.this).iterator();

            public boolean hasNext() {
                return this.source.hasNext();
            }

            public Object next() {
                Object item = this.source.next();
                // The transformer runs only when next is called, and hasNext never invokes it. An
                // exception it throws reaches the caller of next.
                Object mapped = FilteredSequence.getTransformer(FilteredSequence.this).invoke(item);
                return mapped;
            }

            public void remove() {
                // Removal is refused, so the source cannot be changed through this iterator.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new MappingIterator();
    }
}
