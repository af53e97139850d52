/*
 * Builds Coil cache keys for files from their path, optionally followed by the last-modified time
 * so that a changed file gets a new key.
 */
package unnamed;

import coil.key.Keyer;
import coil.request.Options;
import java.io.File;

public final class FileKeyGenerator implements Keyer {

    public final boolean includeModified;

    public FileKeyGenerator(boolean includeModified) {
        this.includeModified = includeModified;
    }

    @Override
    public String key(Object data, Options options) {
        return getKey((File) data, options);
    }

    public String getKey(File data, Options options) {
        if (this.includeModified) {
            // For example, /a/b.png modified at 1000 gives "/a/b.png:1000".
            return data.getPath() + ':' + data.lastModified();
        } else {
            return data.getPath();
        }
    }
}
