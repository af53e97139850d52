/*
 * Array of object slots that grows on write. Reads past the end return null. A write past the end
 * copies every slot into a larger AtomicReferenceArray, stores the new value, then publishes the
 * new array through the volatile field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableAtomicArray {
    private volatile AtomicReferenceArray array;

    public GrowableAtomicArray(int size) {
        this.array = new AtomicReferenceArray(size);
    }

    public final Object get (int i) {
        // Reads the volatile field once, so the length check and the element read use the same
        // array.
        AtomicReferenceArray atomicReferenceArray = this.array;
        int length = atomicReferenceArray.length();
        return i < length ? atomicReferenceArray.get(i) : null;
    }

    public final int length() {
        return this.array.length();
    }

    public final void set (int i, Object obj) {
        AtomicReferenceArray atomicReferenceArray = this.array;
        int length = atomicReferenceArray.length();
        if (i < length) {
            atomicReferenceArray.set(i, obj);
            return;
        }
        // Doubles the length unless the index needs more. Length 4 and i 5 give max(6, 8) = 8.
        // Length 4 and i 20 give 21. Length 0 gives i + 1.
        int newLength = Math.max(i + 1, length * 2);
        AtomicReferenceArray atomicReferenceArray2 = new AtomicReferenceArray(newLength);
        for (int i2 = 0; i2 < length; i2++) {
            atomicReferenceArray2.set(i2, atomicReferenceArray.get(i2));
        }
        atomicReferenceArray2.set(i, obj);
        this.array = atomicReferenceArray2;
    }
}
