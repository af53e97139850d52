/*
 * Counts how many bytes a char range of a string takes in UTF-8 without encoding it; a defaults
 * variant fills in the whole string from a bit mask.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class Utf8Kt {

    public static final long utf8Size(final String s, int beginIndex, int endIndex) {
        Intrinsics.checkNotNullParameter(s, "<this>");
        // Bounds are checked up front; an empty range where beginIndex equals endIndex returns 0.
        if (beginIndex < 0) {
            throw new IllegalArgumentException(("beginIndex < 0: " + beginIndex).toString());
        }
        if (endIndex < beginIndex) {
            throw new IllegalArgumentException(("endIndex < beginIndex: " + endIndex + " < " + beginIndex).toString());
        }
        if (endIndex > s.length()) {
            throw new IllegalArgumentException(("endIndex > string.length: " + endIndex + " > " + s.length()).toString());
        }
        long byteCount = 0L;
        int i = beginIndex;
        while (i < endIndex) {
            final char c = s.charAt(i);
            // One byte below 0x80, two below 0x800, and three for the rest of the BMP outside the
            // surrogate block.
            if (c < '\u0080') {
                ++byteCount;
            }
            else if (c < '\u0800') {
                byteCount += 2L;
            }
            else if (c < '\ud800' || c > '\udfff') {
                byteCount += 3L;
            }
            else {
                // A high surrogate followed by a low one takes four bytes; a lone surrogate counts as one.
                int next = i + 1;
                char low;
                // A high surrogate at the end of the range has no partner, so it counts as lone.
                if (next < endIndex) {
                    low = s.charAt(next);
                }
                else {
                    low = '\0';
                }
                // E.g. an emoji pair counts 4 and skips both chars, while a lone low surrogate
                // fails the first test and counts 1.
                if (c <= '\udbff' && low >= '\udc00' && low <= '\udfff') {
                    byteCount += 4L;
                    i += 2;
                    continue;
                }
                ++byteCount;
                i = next;
                continue;
            }
            ++i;
        }
        return byteCount;
    }

    public static long utf8Size$default(String s, int beginIndex, int endIndex, final int mask, final Object marker) {
        // Bit 0 of mask defaults beginIndex to 0 and bit 1 defaults endIndex to the string length;
        // e.g. mask 3 measures the whole string.
        if ((mask & 0x1) != 0x0) {
            beginIndex = 0;
        }
        if ((mask & 0x2) != 0x0) {
            endIndex = s.length();
        }
        return utf8Size(s, beginIndex, endIndex);
    }
}
