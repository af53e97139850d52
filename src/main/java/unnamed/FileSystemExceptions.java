/*
 * Builds a java.nio FileSystemException with the given string as its file argument.
 */
package unnamed;

import java.nio.file.FileSystemException;

public abstract class FileSystemExceptions {
    public static FileSystemException create(String str) {
        return new FileSystemException(str);
    }
}
