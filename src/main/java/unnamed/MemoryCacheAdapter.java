/*
 * Adapts Coil's strong memory cache interface onto a WeakMemoryCache. set forwards each bitmap
 * together with its allocation byte count as the size. get always returns null and trimMemory does
 * nothing, so lookups never hit through this adapter.
 */
package unnamed;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.util.Map;

public final class MemoryCacheAdapter implements StrongMemoryCache {
    public final WeakMemoryCache memoryCache;

    public MemoryCacheAdapter(WeakMemoryCache memoryCache) {
        this.memoryCache = memoryCache;
    }

    @Override
    public MemoryCache.Value get(MemoryCache.Key key) {
        return null;
    }

    @Override
    public void set(MemoryCache.Key key, Bitmap value, Map extras) {
        memoryCache.set(key, value, extras, BitmapUtils.getAllocationByteCount(value));
    }

    @Override
    public void trimMemory(int level) {
    }
}
