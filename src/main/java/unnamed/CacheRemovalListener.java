/*
 * Callback that takes a Guava cache RemovalNotification through its single onRemoval method.
 */
package unnamed;

import com.google.common.cache.RemovalNotification;

public interface CacheRemovalListener {
   void onRemoval(RemovalNotification notification);
}
