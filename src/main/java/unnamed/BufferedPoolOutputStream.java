/*
 * Collects writes in a byte array borrowed from a Glide ArrayPool and passes them to the wrapped
 * stream in chunks. count is the number of pending bytes at the front of buffer, and flushIfFull
 * empties the buffer as soon as it reaches buffer.length. close flushes, closes the wrapped
 * stream, then returns the array to the pool.
 */
package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 缓冲池输出流(二次包装)
 *
 * 使用ByteArrayPool2
 *
 * 尽可能减少读写的次数
 */
public final class BufferedPoolOutputStream extends OutputStream {
    public final OutputStream out;
    public ArrayPool pool;
    public byte[] buffer;
    public int count;

    public BufferedPoolOutputStream(OutputStream out, ArrayPool pool) {
        this(out, pool, 65536);
    }

    public BufferedPoolOutputStream(OutputStream out, ArrayPool pool, int bufferSize) {
        this.out = out;
        this.pool = pool;
        // The pool may hand back an array longer than bufferSize, so every limit below uses
        // buffer.length.
        this.buffer = (byte[])pool.get(bufferSize, byte[].class);
    }

    public final void releaseBuffer() {
        if (this.buffer != null) {
            this.pool.put(this.buffer);
            // Nulling the field means a second call does not put the same array back into the pool
            // twice.
            this.buffer = null;
        }
    }

    @Override
    public void close() throws IOException {
        try {
            this.flush();
        } finally {
            this.out.close();
        }

        this.releaseBuffer();
    }

    @Override
    public void flush() throws IOException {
        this.flushBuffer();
        this.out.flush();
    }

    public final void flushBuffer() throws IOException {
        if (this.count > 0) {
            this.out.write(this.buffer, 0, this.count);
            this.count = 0;
        }
    }

    public final void flushIfFull() throws IOException {
        if (this.count == this.buffer.length) {
            flushBuffer();
        }
    }

    @Override
    public void write(byte[] bytes) throws IOException {
        this.write(bytes, 0, bytes.length);
    }

    @Override
    public void write(byte[] bytes, int offset, int length) throws IOException {
        int written = 0;
        int remaining;
        do {
            remaining = length - written;
            int sourceOffset = offset + written;
            // Copying through the buffer gains nothing when it is empty and the data would fill it
            // anyway. For example, with a 65536-byte buffer, count 0 and a 100000-byte write, the
            // data goes out in one direct write.
            if (this.count == 0 && remaining >= this.buffer.length) {
                this.out.write(bytes, sourceOffset, remaining);
                return;
            }

            // With count 60000 and 10000 bytes to write, 5536 are copied and flushed, then the
            // next pass copies the remaining 4464.
            int toCopy = Math.min(remaining, this.buffer.length - this.count);
            System.arraycopy(bytes, sourceOffset, this.buffer, this.count, toCopy);
            this.count = this.count + toCopy;
            written = written + toCopy;
            this.flushIfFull();
        } while (written < length);
    }

    @Override
    public void write(int value) throws IOException {
        // The buffer has room on entry because every write path flushes as soon as count reaches
        // buffer.length.
        this.buffer[this.count++] = (byte)value;
        flushIfFull();
    }
}
