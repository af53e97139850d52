/*
 * Hands out reusable Slot objects from a growable array and counts how many are allocated, and can
 * publish that count through a SubscriptionCountFlow created on first request. acquire and release
 * change the array and the count under the pool's monitor. They adjust the count flow, and release
 * resumes waiting continuations, only after the monitor is released. Subclasses supply the array
 * and slot factories; a slot is taken when its allocate returns true, and free returns the
 * continuations that release then resumes.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import java.util.Arrays;

import kotlin.Result;

public abstract class SlotPool {
    public Slot[] slots;
    public int allocated;
    public int nextIndex;
    public SubscriptionCountFlow semaphore;

    public abstract Slot[] newSlotArray(final int size);

    public abstract Slot newSlot();

    /**
     * The flow is created once from the current count; after that, each acquire and release moves
     * it by one.
     */
    public final ValueFlow getSemaphore() {
        SubscriptionCountFlow semaphore;
        synchronized (this) {
            semaphore = this.semaphore;
            if (semaphore == null) {
                semaphore = new SubscriptionCountFlow(this.allocated);
                this.semaphore = semaphore;
            }
        }
        return semaphore;
    }

    public final Slot acquire() {
        SubscriptionCountFlow semaphore;
        Slot newSlot;
        synchronized (this) {
            Slot[] newSlotArray;
            // The array starts with 2 entries and doubles once every entry is allocated; the third
            // acquire grows it from 2 to 4.
            if ((newSlotArray = this.slots) == null) {
                newSlotArray = this.newSlotArray(2);
                this.slots = newSlotArray;
            } else if (this.allocated >= newSlotArray.length) {
                final Object copy = Arrays.copyOf(newSlotArray, newSlotArray.length * 2);
                Intrinsics.checkExpressionValueIsNotNull(copy, "copyOf(this, newSize)");
                this.slots = (Slot[])copy;
                newSlotArray = (Slot[])copy;
            }
            // Scans round-robin from nextIndex and wraps to 0 at the end. Empty entries get a new
            // slot, and the scan stops at the first slot whose allocate accepts this pool.
            int nextIndex = this.nextIndex;
            do {
                final Slot slot = newSlotArray[nextIndex];
                if ((newSlot = slot) == null) {
                    newSlot = this.newSlot();
                    newSlotArray[nextIndex] = newSlot;
                }
                if (++nextIndex >= newSlotArray.length) {
                    nextIndex = 0;
                }
            } while (!newSlot.allocate(this));
            this.nextIndex = nextIndex;
            ++this.allocated;
            semaphore = this.semaphore;
        }
        if (semaphore != null) {
            semaphore.increment(1);
        }
        return newSlot;
    }

    public final void release(final Slot slot) {
        final SubscriptionCountFlow semaphore;
        final Continuation[] continuations;
        synchronized (this) {
            --this.allocated;
            semaphore = this.semaphore;
            // With no slots in use, the next scan starts again at index 0.
            if (this.allocated == 0) {
                this.nextIndex = 0;
            }
            // The returned array may hold nulls; the loop below skips them.
            continuations = slot.free(this);
        }
        // Waiters are resumed outside the lock.
        for (int length = continuations.length, i = 0; i < length; ++i) {
            final Continuation continuation = continuations[i];
            if (continuation != null) {
                continuation.resumeWith(Result.constructor_impl(Unit.INSTANCE));
            }
        }
        if (semaphore != null) {
            semaphore.increment(-1);
        }
    }

    public static final int allocatedOf(final SlotPool slotPool) {
        return slotPool.allocated;
    }

    public static final Slot[] slotsOf(final SlotPool slotPool) {
        return slotPool.slots;
    }

    public final int getAllocated() {
        return allocated;
    }

    public final Slot[] getSlots() {
        return slots;
    }
}
