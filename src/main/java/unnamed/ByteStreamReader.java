/*
 * Reads fixed-width integers from the underlying stream in little- or big-endian order, and checks
 * four-character codes. The bytes are staged in a four-byte buffer kept per thread, so repeated
 * reads allocate nothing. Each read refills that buffer before assembling its value, so its
 * contents last only until the next read on the same thread.
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;

public class ByteStreamReader extends BaseStreamReader {
    /**
     * Each thread gets its own buffer, so readers on different threads never share staged bytes.
     */
    public static ThreadLocal bufferHolder = new ThreadLocal();

    public ByteStreamReader(ReadableStream readableStream) {
        super(readableStream);
    }

    public static byte[] getScratchBuffer() {
        byte[] buff = (byte[]) bufferHolder.get();
        if (buff == null) {
            buff = new byte[4];
            bufferHolder.set(buff);
        }
        return buff;
    }

    /**
     * Four bytes are consumed only when str has exactly four characters; otherwise it returns
     * false without reading. Byte i of the little-endian word is compared with character i, so the
     * bytes 'a','b','c','d' match "abcd".
     */
    public boolean matchesFourCc(String str) throws IOException {
        boolean match = true;
        if (!TextUtils.isEmpty(str) && str.length() == 4) {
            int ch = this.readLittleEndianInt();
            for (int i = 0; i < 4; i++) {
                if (((ch >> (i * 8)) & 0xFF) != str.charAt(i)) {
                    return false;
                }
            }
            return match;
        }
        return false;
    }

    public int readLittleEndianInt() throws IOException {
        byte[] buffer = getScratchBuffer();
        read(buffer, 0, 4);
        // Example: the bytes 01 02 03 04 give 0x04030201.
        int word1 = (buffer[0] & 0xFF) | ((buffer[1] & 0xFF) << 8);
        return word1 | ((buffer[2] & 0xFF) << 16) | ((buffer[3] & 0xFF) << 24);
    }

    public int readBigEndianInt() throws IOException {
        byte[] buff = getScratchBuffer();
        this.read(buff, 0, 4);
        // Example: the same bytes 01 02 03 04 give 0x01020304 here.
        int word1 = (buff[3] & 255) | ((buff[2] & 255) << 8);
        return word1 | ((buff[1] & 255) << 16) | ((buff[0] & 255) << 24);
    }

    public short readBigEndianShort() throws IOException {
        byte[] buffer = getScratchBuffer();
        read(buffer, 0, 2);
        // Only the first two buffer bytes are used; 0x80 0x01 yields (short) 0x8001, which is
        // -32767.
        int word1 = buffer[1] & 0xFF;
        return (short) (word1 | ((buffer[0] & 0xFF) << 8));
    }
}
