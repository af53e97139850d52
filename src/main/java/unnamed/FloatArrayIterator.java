/*
 * Iterates a float array from index 0, one element per nextFloat call, until index reaches the
 * array length.
 */
package unnamed;

import java.util.NoSuchElementException;

import kotlin.collections.FloatIterator;
import kotlin.jvm.internal.Intrinsics;

/**
 * An iterator over a primitive float array.
 */
public final class FloatArrayIterator extends FloatIterator {
    public final float[] array;
    public int index;

    public FloatArrayIterator(float[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        this.array = array;
    }

    @Override
    public float nextFloat() {
        try {
            float[] values = this.array;
            int current = this.index;
            this.index = current + 1;
            return values[current];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Undoes the increment so index stays at the length after an overrun, keeping hasNext
            // false, and rethrows the error as NoSuchElementException.
            this.index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    @Override
    public boolean hasNext() {
        return this.index < this.array.length;
    }
}
