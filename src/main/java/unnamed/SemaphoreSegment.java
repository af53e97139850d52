/*
 * Segment in a linked list of slots backing a coroutine semaphore; its atomic slot array and
 * getSize both take their length from SemaphoreKt.h().
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlinx.coroutines.sync.SemaphoreKt;

public final class SemaphoreSegment extends ListSegment {

    public AtomicReferenceArray segments;

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
        this.segments = new AtomicReferenceArray(SemaphoreKt.h());
    }

    public final void setSegmentAt(int i) {
        // Stores SemaphoreKt.e() into slot i, then reports the cleaned slot to the base segment
        // via onSlotCleaned.
        this.segments.set(i, SemaphoreKt.e());
        onSlotCleaned();
    }

    @Override
    public String toString() {
        return "SemaphoreSegment[id=" + this.getId() + ", hashCode=" + this.hashCode() + ']';
    }

    @Override
    public int getSize() {
        return SemaphoreKt.h();
    }
}
