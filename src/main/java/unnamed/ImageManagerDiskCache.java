/*
 * Configures a Glide disk cache in a folder under the app's cache directory.
 */
package unnamed;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory.CacheDirectoryGetter;
import android.content.Context;

import java.io.File;

public final class ImageManagerDiskCache extends DiskLruCacheFactory {
    public ImageManagerDiskCache(final Context context) {
        // 262144000 bytes is 250 × 1024 × 1024, a 250 MiB limit.
        this(context, "image_manager_disk_cache", 262144000L);
    }

    public ImageManagerDiskCache(final Context context, final String s, final long n) {
        super(new CacheDirectoryGetter() {
            @Override
            public File getCacheDirectory() {
                // Resolved only when the factory asks for it. A missing cache dir yields null, and
                // a null folder name uses the cache dir itself.
                final File cacheDir = context.getCacheDir();
                if (cacheDir == null) {
                    return null;
                }
                if (s != null) {
                    return new File(cacheDir, s);
                }
                return cacheDir;
            }
        }, n);
    }
}
