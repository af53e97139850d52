/*
 * recycle pushes a detached, unshared segment onto the bucket picked for the current thread, and
 * take pops from that bucket or makes a new segment. The top segment of each bucket stores in
 * limit the total bytes its stack holds, and a stack stops growing at MAX_SIZE_BYTES. take briefly
 * swaps SHARED_SEGMENT into the bucket, so a concurrent recycle or take on that bucket sees the
 * sentinel and bypasses the pool.
 */
package unnamed;

import okio.Segment;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Pool of reusable segments, kept as lock-free stacks in hash buckets chosen by thread id.
 */
public final class SegmentPool {

    public static final SegmentPool INSTANCE = new SegmentPool();

    public static final int MAX_SIZE_BYTES = 65536;
    // Sentinel marking a bucket whose stack is currently being taken from.
    public static final Segment SHARED_SEGMENT = new Segment(new byte[0], 0 , 0, false, false);
    /**
     * A power of two no larger than twice the processor count minus one, so count minus one works
     * as a bit mask; e.g. 4 processors give 7, rounded down to 4.
     */
    public static final int HASH_BUCKET_COUNT = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1);

    public static final AtomicReference<Segment>[] hashBuckets;

    public static final void recycle(Segment segment) {
        Intrinsics.checkNotNullParameter(segment, "segment");
        boolean detached;
        // A segment still linked to neighbours is rejected with an exception.
        if (segment.next == null && segment.prev == null) {
            detached = true;
        }
        else {
            detached = false;
        }
        if (!detached) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        // Shared segments are not pooled; the call simply returns.
        if (segment.shared) {
            return;
        }
        AtomicReference hashBucket = INSTANCE.getHashBucket();
        Segment first = (Segment)hashBucket.get();
        // While a take holds the bucket, the segment is dropped instead of waiting.
        if (first != SegmentPool.SHARED_SEGMENT) {
            int byteCount;
            if (first != null) {
                byteCount = first.limit;
            }
            else {
                byteCount = 0;
            }
            // Holds at most 65536 bytes, i.e. eight segments of 8192; a ninth segment is dropped.
            if (byteCount < SegmentPool.MAX_SIZE_BYTES) {
                segment.next = first;
                segment.pos = 0;
                // limit keeps the running total: a push onto an empty bucket stores 8192, and the
                // next push 16384.
                segment.limit = byteCount + 8192;
                // If another thread changed the bucket in the meantime, the segment is unlinked
                // and simply not pooled.
                if (!hashBucket.compareAndSet(first, segment)) {
                    segment.next = null;
                }
            }
        }
    }

    public static final Segment take() {
        final AtomicReference hashBucket = INSTANCE.getHashBucket();
        // Claims the whole stack by leaving the sentinel in its place.
        final Segment segment = (Segment)hashBucket.getAndSet(SegmentPool.SHARED_SEGMENT);
        // Another take is in progress on this bucket, so a fresh segment is made.
        if (segment == SegmentPool.SHARED_SEGMENT) {
            return new Segment();
        }
        if (segment == null) {
            // With the pool empty, the sentinel is put back to null before allocating.
            hashBucket.set(null);
            return new Segment();
        }
        // Restoring the rest of the stack removes the sentinel; the popped segment is then
        // unlinked and its limit reset.
        hashBucket.set(segment.next);
        segment.next = null;
        segment.limit = 0;
        return segment;
    }

    public final AtomicReference getHashBucket() {
        // Masks the thread id with bucket count minus one; e.g. id 13 with 4 buckets picks bucket
        // 1.
        return SegmentPool.hashBuckets[(int)(Thread.currentThread().getId() & (long)(SegmentPool.HASH_BUCKET_COUNT - 1))];
    }

    static {
        int i = 0;
        final AtomicReference<Segment>[] hashBuckets1 = new AtomicReference[SegmentPool.HASH_BUCKET_COUNT];
        while (i < SegmentPool.HASH_BUCKET_COUNT) {
            hashBuckets1[i] = new AtomicReference();
            ++i;
        }
        hashBuckets = hashBuckets1;
    }
}
