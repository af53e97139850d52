package unnamed;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.util.Map;

/**
 * 空缓存, 不保存任何内容
 */
public final class EmptyMemoryCache implements MemoryCacheStore {

    /**
     * 不做任何处理
     *
     * @param level 清理等级
     */
    @Override
    public void trimMemory(int level) {

    }

    /**
     * 始终返回 null
     *
     * @param key 缓存的key
     * @return null
     */
    @Override
    public MemoryCache.Value get(MemoryCache.Key key) {
        // Always a miss, because set discards every bitmap. trimMemory likewise has nothing to
        // free.
        return null;
    }

    /**
     * 不保存传入的图片
     */
    @Override
    public void set(MemoryCache.Key key, Bitmap drawable, Map extras, int bitmapSize) {

    }
}
