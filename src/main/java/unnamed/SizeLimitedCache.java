/*
 * LRU memory cache for CachedResource values that uses each resource's own size as its weight.
 * Puts and removals go to BoundedLruCache, which calls back into getItemSize and onItemEvicted.
 * Evicted entries reach the optional removed listener, and trimMemory clears or halves the cache
 * by level.
 */
package unnamed;

/**
 * 按大小限制容量的内存缓存
 */
public class SizeLimitedCache extends BoundedLruCache implements ResourceMemoryCache {

    public ResourceRemovedListener listener; // 条目被移出时的回调

    @Override
    public void trimMemory(int level) {
        // Level 40 or higher clears everything; 20 to 39, or exactly 15, trims to half the maximum
        // size. For example, with max 100, level 20 trims to 50, while level 10 does nothing.
        if (level >= 40) {
            clearMemory();
        } else if (level >= 20 || level == 15) {
            trimToSize(getMaxSize() / 2L);
        }
    }

    public SizeLimitedCache(long size) {
        super(size);
    }

    @Override
    public CachedResource put(CacheKey cacheKey, CachedResource resource) {
        return (CachedResource) super.putItem(cacheKey, resource);
    }

    @Override
    public void setRemovedListener(ResourceRemovedListener listener) {
        this.listener = listener;
    }

    @Override
    public CachedResource remove(CacheKey cacheKey) {
        return (CachedResource) super.removeItem(cacheKey);
    }

    @Override
    public int getItemSize(Object item) {
        return sizeOf((CachedResource) item);
    }

    public int sizeOf(CachedResource item) {
        // A null item falls back to the base size rule instead of throwing.
        return item == null ? super.getItemSize(null) : item.getSize();
    }

    @Override
    public void onItemEvicted(Object key, Object oldValue) {
        entryRemoved((CacheKey) key, (CachedResource) oldValue);
    }

    public void entryRemoved(CacheKey key, CachedResource oldValue) {
        // Nothing is reported without a listener or when the old value is null.
        if (listener != null && oldValue != null) {
            listener.onResourceRemoved(oldValue);
        }
    }

}
