/*
 * Formats an int as an unsigned number in a checked radix.
 */
package unnamed;

import kotlin.text.CharsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class UnsignedIntStringKt {

    public static final String toUnsignedString(int value, int radix) {
        // Masking to 32 bits in a long reads the int as unsigned; e.g. -1 in radix 16 gives
        // ffffffff.
        String result = Long.toString(value & 4294967295L, CharsKt.checkRadix(radix));
        Intrinsics.checkNotNullExpressionValue(result, "toString(this, checkRadix(radix))");
        return result;
    }

}
