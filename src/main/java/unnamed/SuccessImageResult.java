/*
 * Coil image result for a successful load. It carries the drawable, the request that produced it,
 * where the data came from, its memory and disk cache keys, whether it was sampled, and whether
 * the placeholder was cached. It is an immutable value: equals and hashCode cover all seven
 * fields, and the drawable and request are also exposed through the ImageResult overrides.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;

import coil.decode.DataSource;
import coil.memory.MemoryCache;
import coil.request.ImageRequest;

public final class SuccessImageResult extends ImageResult {

    public final Drawable drawable;
    public final boolean placeholderCached;

    public final ImageRequest request;

    public final DataSource dataSource;

    public final MemoryCache.Key memoryCacheKey;

    public final String diskCacheKey;
    public final boolean isSampled;

    public SuccessImageResult(Drawable drawable, ImageRequest request, DataSource dataSource, MemoryCache.Key memoryCacheKey, String diskCacheKey, boolean isSampled, boolean placeholderCached) {
        super(null);
        this.drawable = drawable;
        this.request = request;
        this.dataSource = dataSource;
        this.memoryCacheKey = memoryCacheKey;
        this.diskCacheKey = diskCacheKey;
        this.isSampled = isSampled;
        this.placeholderCached = placeholderCached;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessImageResult)) {
            return false;
        }
        SuccessImageResult successImageResult = (SuccessImageResult) obj;
        // dataSource is compared with == because DataSource is an enum. The two cache keys may be
        // null, and areEqual treats two nulls as equal.
        return Intrinsics.areEqual(getDrawable(), successImageResult.getDrawable()) && Intrinsics.areEqual(getRequest(), successImageResult.getRequest()) && this.dataSource == successImageResult.dataSource && Intrinsics.areEqual(this.memoryCacheKey, successImageResult.memoryCacheKey) && Intrinsics.areEqual(this.diskCacheKey, successImageResult.diskCacheKey) && this.isSampled == successImageResult.isSampled && this.placeholderCached == successImageResult.placeholderCached;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain: for hashes d, r and s of the first three fields, the value after
        // them is ((d*31 + r)*31 + s)*31. These three are hashed directly, so they must be
        // non-null, while a null cache key adds 0.
        int iHashCode = ((((getDrawable().hashCode() * 31) + getRequest().hashCode()) * 31) + this.dataSource.hashCode()) * 31;
        MemoryCache.Key key = this.memoryCacheKey;
        int iHashCode2 = (iHashCode + (key == null ? 0 : key.hashCode())) * 31;
        String str = this.diskCacheKey;
        return ((((iHashCode2 + (str != null ? str.hashCode() : 0)) * 31) + Boolean.hashCode(this.isSampled)) * 31) + Boolean.hashCode(this.placeholderCached);
    }

    @Override
    public Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public ImageRequest getRequest() {
        return this.request;
    }

    public final DataSource getDataSource() {
        return this.dataSource;
    }

    public final boolean isPlaceholderCached() {
        return this.placeholderCached;
    }
}
