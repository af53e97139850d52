/*
 * Writes bytes into one reusable little-endian heap buffer, first sized at 10240 bytes, leaving
 * the rest of ByteOutput to subclasses.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class ByteBufferWriter implements ByteOutput {
    public ByteBuffer buffer;

    public ByteBufferWriter() {
        ensureCapacity(10240);
    }

    @Override
    public void close() {
    }

    /**
     * Replaces the buffer only when it is missing or too small, without copying old bytes, and
     * always clears it, so each call restarts writing at position 0.
     */
    public void ensureCapacity(int capacity) {
        ByteBuffer byteBuffer = this.buffer;
        if (byteBuffer == null || capacity > byteBuffer.capacity()) {
            ByteBuffer byteBufferAllocate = ByteBuffer.allocate(capacity);
            byteBufferAllocate.order(ByteOrder.LITTLE_ENDIAN);
            this.buffer = byteBufferAllocate;
        }
        ((Buffer) this.buffer).clear();
    }

    public int position2() {
        return this.buffer.position();
    }

    public void skipBytes(int bytes) {
        ((Buffer) this.buffer).position(position2() + bytes);
    }

    /**
     * Returns the whole backing array, including bytes past the write position; position2() gives
     * the written length.
     */
    public byte[] toByteArray() {
        return this.buffer.array();
    }

    public void writeByte(byte b) {
        this.buffer.put(b);
    }

    public void writeBytes(byte[] b) {
        this.buffer.put(b);
    }
}
