package unnamed;

import com.google.common.base.Preconditions;
import java.util.NoSuchElementException;

/**
 * Read-only list iterator over a sequence of a given size whose elements are supplied by
 * {@link #get(int)}.
 */
public abstract class IndexedListIterator extends ReadOnlyListIterator {
    public final int size;
    public int position;

    /**
     * Returns the element with the specified index. This method is called by {@link #next()}
     * and {@link #previous()}.
     *
     * @param index the index of the element to be returned
     * @return the element with the specified index
     */
    public abstract Object get (int index);

    /**
     * Constructs an iterator across a sequence of the given size, whose initial cursor position is
     * {@code position}.
     */
    public IndexedListIterator (int size, int position) {
        // The cursor sits between elements. next() reads index position and previous() reads
        // position - 1.
        Preconditions.checkPositionIndex(position, size, "index");
        this.size = size;
        this.position = position;
    }

    @Override
    public final boolean hasNext () {
        return position < size;
    }

    @Override
    public final Object next () {
        if (!hasNext()) throw new NoSuchElementException();
        // Post-increment: returns the element at the cursor, then moves past it.
        return get(position++);
    }

    @Override
    public final int nextIndex () {
        return position;
    }

    @Override
    public final boolean hasPrevious () {
        return position > 0;
    }

    @Override
    public final Object previous () {
        if (!hasPrevious()) throw new NoSuchElementException();
        // Pre-decrement, so next() followed by previous() returns the same element.
        return get(--position);
    }

    @Override
    public final int previousIndex () {
        // -1 when the cursor is at the start, matching ListIterator.
        return position - 1;
    }
}
