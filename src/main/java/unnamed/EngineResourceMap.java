/*
 * Keeps two key-to-resource maps and chooses one by a boolean: true selects activeMap, false
 * inactiveMap; put and remove use the resource's own p() flag.
 */
package unnamed;

import com.bumptech.glide.load.engine.g;

import java.util.HashMap;
import java.util.Map;

public final class EngineResourceMap {
    public final Map<CacheKey, g> inactiveMap = new HashMap<>();
    public final Map<CacheKey, g> activeMap = new HashMap<>();

    public EngineResourceMap() {
    }

    public void removeIfEqual(CacheKey key, g resource) {
        final Map<CacheKey, g> map = this.mapFor(resource.p());
        // Removes only when the stored value equals this resource, so a different entry under the
        // same key stays.
        if (resource.equals(map.get(key))) {
            map.remove(key);
        }
    }

    public g get2(CacheKey key, boolean isInMemoryCacheable) {
        return this.mapFor(isInMemoryCacheable).get(key);
    }

    public final Map<CacheKey, g> mapFor(boolean isInMemoryCacheable) {
        return isInMemoryCacheable ? this.activeMap : this.inactiveMap;
    }

    public void put2(CacheKey key, g resource) {
        this.mapFor(resource.p()).put(key, resource);
    }
}
