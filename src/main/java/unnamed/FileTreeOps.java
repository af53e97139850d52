package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public abstract class FileTreeOps {

    /**
     * Create [path] if it does not exist.
     *
     * @param $this$createIfMissing [FileSystem]
     * @param path                  path to create if it does not exist
     */
    public static final void createIfMissing(FileSystem $this$createIfMissing, Stream path) {
        // Opening a sink and closing it at once leaves an empty file. An existing file is not
        // reopened, so its contents are kept.
        if (!$this$createIfMissing.exists(path)) {
            IoUtils.close($this$createIfMissing.sink(path));
        }
    }

    /**
     * Recursively delete a file or directory.
     *
     * @param $this$deleteRecursively base directory to process
     * @param dir                     directory to delete
     */
    public static final void deleteRecursively(FileSystem $this$deleteRecursively, Stream dir) {
        List files;
        try {
            files = $this$deleteRecursively.list(dir);
        } catch (Exception e) {
            // a missing directory has nothing to delete
            if (e instanceof FileNotFoundException) {
                return;
            }
            throw e;
        }
        // Only the contents of dir are removed. dir itself stays unless the caller deletes it
        // afterwards.
        IOException exception = null;
        Iterator iterator = files.iterator();
        // delete all children of dir
        while (iterator.hasNext()) {
            Stream file = (Stream) iterator.next();
            try {
                // Subdirectories are emptied first, so their own delete call finds them empty.
                if ($this$deleteRecursively.metadata(file).isDirectory()) {
                    deleteRecursively($this$deleteRecursively, file);
                }
                $this$deleteRecursively.delete(file);
            } catch (Exception e) {
                // Non-IO exceptions abort at once. IO failures are recorded and the loop carries
                // on with the remaining entries.
                if (!(e instanceof IOException)) {
                    throw e;
                }
                if (exception == null) {
                    exception = (IOException) e;
                }
            }
        }
        // if some deletes failed, rethrow the first failure
        if (exception != null) {
            // Only the first IO failure is rethrown. Later ones are dropped.
            FileTreeOps.<RuntimeException>sneakyThrow(exception);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }


}
