/*
 * InputStream wrapper recycled through a static queue: obtain takes a pooled instance or creates
 * one and attaches a stream, reads delegate to it while recording the last IOException, and
 * release clears both fields and returns the instance to the queue.
 */
package unnamed;

import com.bumptech.glide.util.Util;
import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

public final class PooledInputStream extends InputStream {

    /**
     * Shared across callers, so every poll and offer holds the lock on the queue itself.
     */
    public static final Queue<PooledInputStream> POOL = Util.createQueue(0);

    public InputStream wrapped;
    /**
     * Most recent IOException from a read or skip, kept until release clears it.
     */
    public IOException exception;

    public static PooledInputStream obtain(InputStream toWrap) {
        PooledInputStream result;
        synchronized (POOL) {
            result = POOL.poll();
        }
        if (result == null) {
            result = new PooledInputStream();
        }

        result.setInputStream(toWrap);
        return result;
    }

    public PooledInputStream() {
    }

    public void setInputStream(InputStream toWrap) {
        wrapped = toWrap;
    }

    /**
     * Once released, obtain may hand this instance to another caller, so the releaser must not use
     * it again; wrapped is nulled, not closed, leaving closing to the caller.
     */
    public void release() {
        exception = null;
        wrapped = null;
        synchronized (POOL) {
            POOL.offer(this);
        }
    }

    @Override
    public int read() throws IOException {
        try {
            return wrapped.read();
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    @Override
    public void close() throws IOException {
        // close, mark, reset and available forward without recording exceptions.
        wrapped.close();
    }

    @Override
    public void mark(int readlimit) {
        wrapped.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return wrapped.markSupported();
    }

    @Override
    public synchronized void reset() throws IOException {
        wrapped.reset();
    }

    @Override
    public long skip(long byteCount) throws IOException {
        try {
            return wrapped.skip(byteCount);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        try {
            return wrapped.read(buffer);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        try {
            return wrapped.read(buffer, byteOffset, byteCount);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    @Override
    public int available() throws IOException {
        return wrapped.available();
    }

    public IOException getException() {
        return exception;
    }
}
