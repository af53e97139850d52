/*
 * Static readers that pull fixed-size integers, fixed-point numbers, packed language codes and
 * strings from a ByteBuffer, each advancing the buffer's position by the bytes it consumes.
 * Unsigned values are widened to int or long so they stay non-negative. Wider reads are built from
 * narrower ones: readUInt24 from readUInt16, and both 64-bit reads from readUInt32. Four-character
 * codes are decoded as ISO-8859-1; other strings go through TextDecoder. Reading past the limit
 * throws BufferUnderflowException.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

public abstract class ByteBufferReader {

    /**
     * Consumes exactly four bytes and maps each one to the char with the same value, so no byte is
     * rejected or merged. ISO-8859-1 must be supported by every Java platform.
     */
    public static String readFourCc(ByteBuffer byteBuffer) {
        byte[] bytes = new byte[4];
        byteBuffer.get(bytes);
        try {
            return new String(bytes, "ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public static double readFixed2_30(ByteBuffer byteBuffer) {
        byte[] bytes = new byte[4];
        byteBuffer.get(bytes);
        // The int is built from all four bytes, so bit 31 comes from bytes[0] and the value is
        // signed. Dividing by 2^30 gives a range from -2 up to just under 2; for example, 40 00 00
        // 00 is 2^30, which reads as 1.0.
        return (/*signed*/    0 << 31 |
                (bytes[0]&0xFF)      << 24 |
                (bytes[1]&0xFF)      << 16 |
                (bytes[2]&0xFF)      <<  8 |
                (bytes[3]&0xFF))
                / (double)(1<<30);
    }

    public static double readFixed16_16(ByteBuffer byteBuffer) {
        byte[] bytes = new byte[4];
        byteBuffer.get(bytes);
        // Uses the same signed 32-bit assembly, and 2<<15 is 65536, so 00 01 80 00 (98304) reads
        // as 1.5.
        return (/*signed*/ 0 << 31          |
                (bytes[0]&0xFF) << 24 |
                (bytes[1]&0xFF) << 16 |
                (bytes[2]&0xFF) <<  8 |
                (bytes[3]&0xFF))
                / (double)(2<<15);
    }

    public static float readFixed8_8(ByteBuffer byteBuffer) {
        byte[] bytes = new byte[2];
        byteBuffer.get(bytes);
        // The short cast makes the 16-bit value signed before it is divided by 256: 01 80 gives
        // 384/256 = 1.5, and FF 00 gives -256/256 = -1.0.
        return (short) ((/*signed*/ 0 << 15 |
                (bytes[0]&0xFF) <<  8
        )
                |((bytes[1]&0xFF)))
                / (float)(1<<8);
    }

    public static String readLanguageCode(ByteBuffer byteBuffer) {
        int a = readUInt16(byteBuffer);
        StringBuilder r = new StringBuilder();
        for (int j = 0; j < 3; j++) {
            // Takes three 5-bit fields from bits 14-10, 9-5 and 4-0, ignores bit 15, and adds 0x60
            // to each field, so 1 becomes 'a'; for example, 0x15C7 yields fields 5, 14 and 7,
            // which spell "eng".
            int c = (a >> ((2 - j) * 5)) & 0x1f;
            r.append((char)(c + 0x60));
        }
        return r.toString();
    }

    public static String readNullTerminatedString(ByteBuffer byteBuffer) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte b;
        // The zero terminator is consumed but not kept; if no zero comes before the limit, get()
        // throws BufferUnderflowException.
        while ((b = byteBuffer.get()) != 0) {
            baos.write(b);
        }
        return TextDecoder.decode(baos.toByteArray());
    }


    public static String readStringOfLength(ByteBuffer byteBuffer, int l) {
        // Reads exactly l bytes, including any zeros; a negative l throws
        // NegativeArraySizeException before anything is read.
        byte[] bytes = new byte[l];
        byteBuffer.get(bytes);
        return TextDecoder.decode(bytes);
    }

    public static int readUInt16(ByteBuffer byteBuffer) {
        // Big-endian: the first byte is the high byte, so 01 02 gives 258.
        return 0 +
                (toUnsigned(byteBuffer.get()) << 8) +
                toUnsigned(byteBuffer.get());

    }

    public static int readUInt16LittleEndian(ByteBuffer byteBuffer) {
        // Little-endian: the first byte is the low byte, so 01 02 gives 513.
        return 0 +
                toUnsigned(byteBuffer.get()) +
                (toUnsigned(byteBuffer.get()) << 8);

    }

    public static int readUInt24(ByteBuffer byteBuffer) {
        return 0 +
                (readUInt16(byteBuffer) << 8) +
                toUnsigned(byteBuffer.get());

    }

    public static long readUInt32LittleEndian(ByteBuffer byteBuffer) {
        // Reads one byte at a time, so the result does not depend on the buffer's byte order and
        // stays in the range 0 to 2^32-1.
        long v1 = readUInt8(byteBuffer);
        long v2 = readUInt8(byteBuffer);
        long v3 = readUInt8(byteBuffer);
        long v4 = readUInt8(byteBuffer);
        return 0 +
                (v4 << 24) +
                (v3 << 16) +
                (v2 << 8) +
                (v1 << 0);

    }

    public static long readUInt64BigEndian(ByteBuffer byteBuffer) {
        // Reads the high word first; if its top bit is set, the shifted long is negative and the
        // call throws after those four bytes are already consumed.
        long v = (long) readUInt32(byteBuffer) << 32;
        if (v < 0) {
            throw new RuntimeException("I don't know how to deal with UInt64! long is not sufficient and I don't want to use BigInt");
        }

        return v + readUInt32(byteBuffer);
    }

    public static long readUInt64LittleEndian(ByteBuffer byteBuffer) {
        // The low word comes first, and each half goes through readUInt32; the sign check runs
        // only after all eight bytes have been read.
        long low = readUInt32(byteBuffer);
        long v = ((long) readUInt32(byteBuffer)) << 32;
        if (v < 0) {
            throw new RuntimeException("I don't know how to deal with UInt64! long is not sufficient and I don't want to use BigInt");
        }

        return v + low;

    }

    public static int toUnsigned(byte i) {
        // Maps -128..-1 to 128..255, so -1 becomes 255.
        return (i < 0) ? i + 256 : i;
    }

    public static long readUInt32(ByteBuffer byteBuffer) {
        // getInt follows the buffer's current byte order; a negative result gains 2^32, so -1
        // becomes 4294967295.
        long i = byteBuffer.getInt();
        return (i < 0) ? i + (1L << 32) : i;
    }

    public static int readUInt8(ByteBuffer byteBuffer) {
        return (toUnsigned(byteBuffer.get()));
    }
}
