package unnamed;

public final class Utf8Validator extends Utf8Processor {

    @Override
    public final int partialIsValidUtf8(int state, byte[] bytes, int index, int limit) {
        // Skip the leading ASCII bytes.
        while (index < limit && bytes[index] >= 0) {
            index++;
        }

        // An all-ASCII range returns 0. Otherwise validation resumes at the first byte with the
        // high bit set.
        return index >= limit ? 0 : partialIsValidUtf8NonAscii(state, bytes, index, limit);
    }

    /**
     * Returns 0 when the range ends on a complete character and -1 on a malformed sequence. Any
     * other value means the range ends inside a truncated sequence.
     */
    private static int partialIsValidUtf8NonAscii(int state, byte[] bytes, int index, int limit) {
        while (index < limit) {
            // Bytes are signed, so 0x80..0xFF compare as negative. The (byte) casts keep every
            // range test in that signed space.
            int b = bytes[index++];
            if (b >= 0) {
                // ASCII
            } else if (b < (byte) 0xE0) {
                // Two-byte form.

                // Simple validation (i.e. ensure there are enough bytes).
                if (index >= limit) {
                    // Returns the lead byte itself. It lies in -128..-33, so it never collides
                    // with 0 or -1.
                    return b;
                }

                // A lead below 0xC2 is either a stray continuation byte or an overlong start.
                if (b < (byte) 0xC2
                        // disallow overlong two-byte sequences
                        // within the basic Latin range
                        || bytes[index++] > (byte) 0xBF) {
                    // malformed trailing byte
                    return -1;
                }
            } else if (b < (byte) 0xF0) {
                // Three-byte form.

                // Simple validation (i.e. ensure there are enough bytes).
                if (index >= limit - 1) {
                    return com.google.android.gms.internal.play_billing.j.a(bytes, index, limit);
                }

                byte b2 = bytes[index++];
                if (b2 > (byte) 0xBF
                        // Disallow overlong three-byte sequences.
                        ||
                        (b == (byte) 0xE0 && b2 < (byte) 0xA0)
                        // Disallow three-byte encoded surrogates.
                        ||
                        (b == (byte) 0xED && b2 >= (byte) 0xA0)
                        // malformed trailing byte
                        || bytes[index++] > (byte) 0xBF) {
                    return -1;
                }
            } else {
                // Four-byte form.

                // Simple validation (i.e. ensure there are enough bytes).
                if (index >= limit - 2) {
                    return com.google.android.gms.internal.play_billing.j.a(bytes, index, limit);
                }

                byte b2 = bytes[index++];
                // Example: F0 8F gives -1 >> 30 = -1, an overlong form. F4 90 gives 0x40000000 >>
                // 30 = 1, past plane 16. F0 90 and F4 8F both give 0.
                if (b2 > (byte) 0xBF
                        // Disallow overlong four-byte sequences and check that 1 <= plane <= 16.
                        || (b << 28) + (b2 - (byte) 0x90) >> 30 != 0
                        // malformed trailing byte
                        || bytes[index++] > (byte) 0xBF
                        // malformed trailing byte
                        || bytes[index++] > (byte) 0xBF) {
                    return -1;
                }
            }
        }

        return 0;
    }
}
