package unnamed;

import com.bumptech.glide.load.Key;
import java.io.File;

public interface FileCacheStore {

    public interface FileAcceptor {
        boolean accept(File file);
    }

    public interface Builder {
        FileCacheStore build();
    }

    File getFile(Key cacheKey);

    /**
     * Files are looked up and stored by Key.
     */
    void store(Key cacheKey, FileCacheStore.FileAcceptor fileAcceptor);
}
