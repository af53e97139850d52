/*
 * Single-method source of the File directory used for caching.
 */
package unnamed;

import java.io.File;

public interface CacheDirProvider {
   File getCacheDir();
}
