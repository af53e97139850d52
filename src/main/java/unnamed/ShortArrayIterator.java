/*
 * Iterates a short array in order, advancing index on each nextShort call until it equals the
 * array length.
 */
package unnamed;

import kotlin.collections.ShortIterator;
import kotlin.jvm.internal.Intrinsics;

import java.util.NoSuchElementException;

public final class ShortArrayIterator extends ShortIterator {
    public final short[] array;
    public int index;

    public ShortArrayIterator(short[] array) {
        this.array = array;
        Intrinsics.checkNotNullParameter(array, "array");
    }

    @Override
    public short nextShort() {
        try {
            short[] sArr = this.array;
            int i = this.index;
            this.index = i + 1;
            return sArr[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Undoes the increment so index stays at the length, then reports the end as
            // NoSuchElementException.
            this.index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    @Override
    public boolean hasNext() {
        return this.index < this.array.length;
    }
}
