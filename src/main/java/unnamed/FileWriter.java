package unnamed;

import com.bumptech.glide.load.Options;
import java.io.File;

/**
 * Represents a class capable of persisting a given data to a {@link File}.
 */
public interface FileWriter {

    /**
     * Writes the given data to the given output file.
     *
     * @param data The data to write.
     * @param file The File to write the data to.
     */
    public abstract boolean writeTo(Object data, File file, Options request);
}
