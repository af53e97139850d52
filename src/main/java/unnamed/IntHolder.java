/*
 * Countable whose count is fixed at construction; reset does nothing, so getCount never changes.
 */
package unnamed;

public final class IntHolder implements Countable {
    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }

    @Override
    public void reset() {
    }

    @Override
    public int getCount() {
        return this.value;
    }
}
