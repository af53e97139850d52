/*
 * Helpers that present a raw long[] as unsigned values. get and iterator read the array directly,
 * and UnsignedLongArrayIterator walks it by index. Each element is wrapped through
 * UnsignedLong.create and boxed by next. The iterator is read-only.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class UnsignedLongArray implements Collection, MappedMarker {
    public static final class UnsignedLongArrayIterator implements Iterator, MappedMarker {
        public final long[] array;
        public int index;

        public UnsignedLongArrayIterator(long[] array) {
            Intrinsics.checkNotNullParameter(array, "array");
            this.array = array;
        }

        public long nextLong() {
            int i = this.index;
            long[] values = this.array;
            // Past the end, the exception message is the index. For a two-element array, the third
            // call throws with "2".
            if (i >= values.length) {
                throw new NoSuchElementException(String.valueOf(this.index));
            }
            // The index advances only after the bounds check, so a failed call leaves the iterator
            // where it was.
            this.index = i + 1;
            return UnsignedLong.create(values[i]);
        }

        @Override
        public boolean hasNext() {
            return this.index < this.array.length;
        }

        @Override
        public Object next() {
            return UnsignedLong.box(nextLong());
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    /**
     * An index outside the array throws ArrayIndexOutOfBoundsException from the array access.
     */
    public static final long get(long[] values, int i) {
        return UnsignedLong.create(values[i]);
    }

    public static Iterator iterator(long[] values) {
        return new UnsignedLongArrayIterator(values);
    }
}
