package unnamed;

import java.io.File;

public interface FileCacheStore {

    public interface FileAcceptor {
        boolean accept(File file);
    }

    public interface Builder {
        FileCacheStore build();
    }

    File getFile(CacheKey cacheKey);

    /**
     * Files are looked up and stored by CacheKey.
     */
    void store(CacheKey cacheKey, FileCacheStore.FileAcceptor fileAcceptor);
}
