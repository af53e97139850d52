package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Position counts bytes read since construction. markPosition is -1 when no mark is set, and seek
 * consumes the mark.
 */
public class ResettableInputStream {
    public InputStream stream;
    public long markPosition = -1;
    public long position;

    public ResettableInputStream(InputStream inputStream) {
        this.stream = inputStream;
        // Streams without mark support are wrapped in a buffer so that seek can call reset() after
        // a mark.
        if (!inputStream.markSupported()) {
            this.stream = new BufferedInputStream(inputStream);
        }
    }

    public void mark(int readLimit) {
        this.markPosition = this.position;
        this.stream.mark(readLimit);
    }

    public int read(byte[] buffer, int length) throws IOException {
        int read = this.stream.read(buffer, 0, length);
        this.position += read;
        return read;
    }

    public void seek(long target) throws IOException {
        long markedAt = this.markPosition;
        if (markedAt != -1) {
            this.stream.reset();
            // Returns to the mark, then skips forward by the distance. For example, a mark at 100
            // and seek(150) resets the stream and skips 50.
            this.stream.skip(target - this.markPosition);
            // The mark is used only once. A later seek without a new mark skips from the current
            // stream position.
            this.markPosition = -1L;
        } else {
            this.stream.skip(target);
        }
        this.position = target;
    }

    public void close() {
        try {
            this.stream.close();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows the given throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
