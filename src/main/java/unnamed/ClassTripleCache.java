/*
 * Cache shared across threads that maps a triple of classes to a list of classes. get returns null
 * on a miss, and put stores or replaces an entry.
 */
package unnamed;

import com.bumptech.glide.util.MultiClassKey;
import androidx.collection.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ClassTripleCache {
   public final AtomicReference<MultiClassKey> cachedKey = new AtomicReference<>();
   public final ArrayMap<MultiClassKey, List<Class<?>>> cache = new ArrayMap<>();

   public List<Class<?>> get(Class<?> first, Class<?> second, Class<?> third) {
      // Reuse a pooled key to avoid allocating one per lookup
      MultiClassKey key = this.cachedKey.getAndSet(null);
      if (key == null) {
         key = new MultiClassKey(first, second, third);
      } else {
         key.set(first, second, third);
      }

      List<Class<?>> result;
      synchronized(this.cache) {
         result = this.cache.get(key);
      }

      this.cachedKey.set(key);
      return result;
   }

   public void put(Class<?> first, Class<?> second, Class<?> third, List<Class<?>> value) {
      synchronized(this.cache) {
         // A fresh key is needed here because the map keeps it, while the pooled key is changed by
         // later lookups.
         this.cache.put(new MultiClassKey(first, second, third), value);
      }
   }
}
