/*
 * Steps from a first value toward last by step, returning last as the final value.
 */
package unnamed;

import kotlin.collections.IntIterator;
import java.util.NoSuchElementException;

public final class IntRangeIterator extends IntIterator {
    public boolean hasMore;
    public final int last;
    public int next;
    public final int step;

    public IntRangeIterator(int i, int i2, int i3) {
        this.step = i3;
        this.last = i2;
        boolean z = true;
        // Empty when step is positive and first > last, or step is not positive and first < last;
        // next is then parked at last.
        if (i3 <= 0 ? i < i2 : i > i2) {
            z = false;
        }
        this.hasMore = z;
        this.next = !z ? i2 : i;
    }

    @Override
    public boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public int nextInt() {
        int i = this.next;
        // last must be first plus whole steps: (1, 7, 3) yields 1, 4, 7. Reaching last clears
        // hasMore, and a further call throws.
        if (i == this.last) {
            if (!this.hasMore) {
                throw new NoSuchElementException();
            }
            this.hasMore = false;
        } else {
            this.next += this.step;
        }
        return i;
    }
}
