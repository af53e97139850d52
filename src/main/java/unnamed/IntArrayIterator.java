/*
 * Iterates over an int array as a Kotlin IntIterator without boxing, moving the index up from 0;
 * reading past the end moves the index back and throws NoSuchElementException.
 */
package unnamed;

import kotlin.collections.IntIterator;
import java.util.NoSuchElementException;

public final class IntArrayIterator extends IntIterator {
    public int index;
    public final int[] values;

    public IntArrayIterator(int[] array) {
        this.values = array;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.values.length;
    }

    @Override
    public int nextInt() {
        try {
            int[] iArr = this.values;
            int i = this.index;
            this.index = i + 1;
            return iArr[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            this.index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
