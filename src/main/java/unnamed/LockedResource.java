/*
 * Wraps a decoded resource so that recycling is held back while the wrapper is locked. Wrappers
 * come from a synchronized pool created with size 20. obtain takes a wrapper and locks it. recycle
 * always marks the wrapper, but it frees the inner resource and returns the wrapper to the pool
 * only when unlocked. unlock clears the lock and carries out any recycle requested meanwhile.
 */
package unnamed;

import com.bumptech.glide.util.Preconditions;

import androidx.core.util.Pools;

public final class LockedResource implements DecodedResource, ObjectPools.Poolable {

    public static final Pools.Pool<LockedResource> POOL = ObjectPools.createSynchronizedPool(20, new ObjectPools.Factory() {
        @Override
        public LockedResource create() {
            return new LockedResource();
        }
    });

    public final ResetState stateVerifier = ResetState.newInstance();
    public DecodedResource resource;
    public boolean isLocked;
    public boolean isRecycled;

    public static LockedResource obtain(DecodedResource resource) {
        // Preconditions.checkNotNull throws if the pool's acquire returns null.
        LockedResource result = (LockedResource) Preconditions.checkNotNull(POOL.acquire());
        result.init(resource);
        return result;
    }

    public final void init(DecodedResource resource) {
        this.isRecycled = false;
        this.isLocked = true;
        this.resource = resource;
    }

    public final void release2() {
        // The reference is cleared before the wrapper goes back to the pool, so a pooled wrapper
        // does not keep the old resource.
        this.resource = null;
        POOL.release(this);
    }

    public synchronized void unlock() {
        this.stateVerifier.throwIfRecycled();
        if (this.isLocked) {
            this.isLocked = false;
            // A recycle requested while locked is carried out now.
            if (this.isRecycled) {
                this.recycle();
            }
        } else {
            // A second unlock without a new init is rejected with an exception.
            throw new IllegalStateException("Already unlocked");
        }
    }

    @Override
    public Class getResourceClass() {
        return this.resource.getResourceClass();
    }

    @Override
    public Object get() {
        return this.resource.get();
    }

    @Override
    public int getSize() {
        return this.resource.getSize();
    }

    @Override
    public synchronized void recycle() {
        this.stateVerifier.throwIfRecycled();
        this.isRecycled = true;
        // While locked, only the flag is set; unlock performs the actual recycle later.
        if (!this.isLocked) {
            this.resource.recycle();
            this.release2();
        }

    }

    @Override
    public ResetState getPoolState() {
        return this.stateVerifier;
    }
}
