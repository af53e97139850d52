/*
 * Holds an entry made of a byte array iv and an optional array of key/value pairs, with
 * value-based equals, hashCode and toString. createPair chooses among twelve pair classes, using
 * byte, short or int for the key and byte, short, int or long for the value. Every pair exposes
 * its key widened to int through clear() and its value widened to long through value().
 * encodedLength derives a byte count from the iv length and the number of pairs. The pair classes
 * are inner, non-static classes, so creating one needs an enclosing EncodedEntry instance.
 */
package unnamed;

import java.util.Arrays;

public class EncodedEntry {
    /**
     * Equality needs the same concrete class, so two pairs with equal numbers but different field
     * widths are unequal.
     */
    public abstract class AbstractPair implements Pair2 {
        public AbstractPair() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            Pair2 pair = (Pair2) obj;
            // Keys are compared as int and values as long, after each side's narrow fields are
            // widened.
            return clear() == pair.clear() && value() == pair.value();
        }

        public String toString() {
            // Printed as P(key|value); for example, key 3 and value 500 give P(3|500).
            return "P(" + clear() + "|" + value() + ")";
        }

        /**
         * The argument is ignored; each pair constructor passes null only to reach this
         * constructor.
         */
        public AbstractPair(AbstractPair other) {
            this();
        }
    }

    public class BytePairByte extends AbstractPair {

        public byte key;

        public byte value;

        public BytePairByte(int key, long value) {
            super(null);
            // Casting keeps only the low 8 bits; for example, 200 would be stored as -56.
            this.key = (byte) key;
            this.value = (byte) value;
        }

        @Override
        public long value() {
            // Widening back to long sign-extends, so a stored byte reads back with the same signed
            // value.
            return this.value;
        }

        @Override
        public int clear() {
            return this.key;
        }
    }

    public class BytePairInt extends AbstractPair {

        public byte key;

        public int value;

        public BytePairInt(int key, long value) {
            super(null);
            this.key = (byte) key;
            // Casting to int keeps only the low 32 bits of the long value.
            this.value = (int) value;
        }

        @Override
        public long value() {
            return this.value;
        }

        @Override
        public int clear() {
            return this.key;
        }
    }

    public class BytePairLong extends AbstractPair {

        public byte key;

        public long value;

        public BytePairLong(int key, long value) {
            super(null);
            this.key = (byte) key;
            this.value = value;
        }

        @Override
        public long value() {
            return this.value;
        }

        @Override
        public int clear() {
            return this.key;
        }
    }

    public class BytePairShort extends AbstractPair {

        public byte key;

        public short value;

        public BytePairShort(int key, long value) {
            super(null);
            this.key = (byte) key;
            // Casting to short keeps the low 16 bits; for example, 40000 would be stored as
            // -25536.
            this.value = (short) value;
        }

        @Override
        public long value() {
            return this.value;
        }

        @Override
        public int clear() {
            return this.key;
        }
    }

    public class IntPairByte extends AbstractPair {

        public int key;

        public byte value;

        public IntPairByte(int key, long value) {
            super(null);
            this.key = key;
            this.value = (byte) value;
        }

        @Override
        public long value() {
            return this.value;
        }

        @Override
        public int clear() {
            return this.key;
        }
    }

    public class IntPairInt extends AbstractPair {

        public int key;

        public int value;

        public IntPairInt(int key, long value) {
            super(null);
            this.key = key;
            this.value = (int) value;
        }

        @Override
        public long value() {
            return this.value;
        }

        @Override
        public int clear() {
            return this.key;
        }
    }

    public class IntPairLong extends AbstractPair {

        public int key;

        public long value;

        public IntPairLong(int key, long value) {
            super(null);
            this.key = key;
            this.value = value;
        }

        @Override
        public long value() {
            return this.value;
        }

        @Override
        public int clear() {
            return this.key;
        }
    }

    public class IntPairShort extends AbstractPair {

        public int key;

        public short value;

        public IntPairShort(int key, long value) {
            super(null);
            this.key = key;
            this.value = (short) value;
        }

        @Override
        public long value() {
            return this.value;
        }

        @Override
        public int clear() {
            return this.key;
        }
    }

    /**
     * clear() returns the key and value() the value, each widened from whatever width the
     * implementing class stores.
     */
    public interface Pair2 {
        int clear();

        long value();
    }

    public class ShortPairByte extends AbstractPair {

        public short key;

        public byte value;

        public ShortPairByte(int key, long value) {
            super(null);
            this.key = (short) key;
            this.value = (byte) value;
        }

        @Override
        public long value() {
            return this.value;
        }

        @Override
        public int clear() {
            return this.key;
        }
    }

    public class ShortPairInt extends AbstractPair {

        public short key;

        public int value;

        public ShortPairInt(int key, long value) {
            super(null);
            this.key = (short) key;
            this.value = (int) value;
        }

        @Override
        public long value() {
            return this.value;
        }

        @Override
        public int clear() {
            return this.key;
        }
    }

    public class ShortPairLong extends AbstractPair {

        public short key;

        public long value;

        public ShortPairLong(int key, long value) {
            super(null);
            this.key = (short) key;
            this.value = value;
        }

        @Override
        public long value() {
            return this.value;
        }

        @Override
        public int clear() {
            return this.key;
        }
    }

    public class ShortPairShort extends AbstractPair {

        public short key;

        public short value;

        public ShortPairShort(int key, long value) {
            super(null);
            this.key = (short) key;
            this.value = (short) value;
        }

        @Override
        public long value() {
            return this.value;
        }

        @Override
        public int clear() {
            return this.key;
        }
    }

    /**
     * Starts as an empty array, so encodedLength and equals work before any assignment; hashCode
     * still handles null.
     */
    public byte[] iv = new byte[0];

    /**
     * Null and an empty array both count as having no pairs in encodedLength.
     */
    public Pair2[] pairs = null;

    // Picks the narrowest field widths that hold the given key and value.
    public Pair2 createPair(int key, long value) {
        // Only upper bounds are tested, against the byte, short and int maxima. For example, key
        // 100 with value 40000 passes key <= 127, fails value <= 32767 and passes value <=
        // 2147483647, giving BytePairInt.
        if (key <= 127) {
            if (value <= 127) {
                return new BytePairByte(key, value);
            }
            if (value <= 32767) {
                return new BytePairShort(key, value);
            }
            return value <= 2147483647L ? new BytePairInt(key, value) : new BytePairLong(key, value);
        }
        // Keys from 128 to 32767 get short fields.
        if (key <= 32767) {
            if (value <= 127) {
                return new ShortPairByte(key, value);
            }
            if (value <= 32767) {
                return new ShortPairShort(key, value);
            }
            return value <= 2147483647L ? new ShortPairInt(key, value) : new ShortPairLong(key, value);
        }
        // Larger keys keep full int width, and values are still narrowed by the same thresholds.
        if (value <= 127) {
            return new IntPairByte(key, value);
        }
        if (value <= 32767) {
            return new IntPairShort(key, value);
        }
        return value <= 2147483647L ? new IntPairInt(key, value) : new IntPairLong(key, value);
    }

    public int encodedLength() {
        int length = this.iv.length;
        Pair2[] pair2Arr = this.pairs;
        // Each pair counts 6 bytes whatever its field widths, plus 2 for the pair section. For
        // example, a 16-byte iv with 3 pairs gives 16 + 2 + 18 = 36, and with no pairs just 16.
        return (pair2Arr == null || pair2Arr.length <= 0) ? length : length + 2 + (pair2Arr.length * 6);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        EncodedEntry encodedEntry = (EncodedEntry) obj;
        if (!Arrays.equals(this.iv, encodedEntry.iv)) {
            return false;
        }
        Pair2[] pair2Arr = this.pairs;
        Pair2[] pair2Arr2 = encodedEntry.pairs;
        // The pairs are compared element by element with each pair's equals; two null arrays are
        // equal, and null never equals an empty array.
        return pair2Arr != null ? Arrays.equals(pair2Arr, pair2Arr2) : pair2Arr2 == null;
    }

    public int hashCode() {
        byte[] bArr = this.iv;
        // Combines the iv and pairs hashes with the usual 31 multiplier.
        int iHashCode = (bArr != null ? Arrays.hashCode(bArr) : 0) * 31;
        Pair2[] pair2Arr = this.pairs;
        return iHashCode + (pair2Arr != null ? Arrays.hashCode(pair2Arr) : 0);
    }

    public String toString() {
        // The iv is rendered through ByteStrings.encode, and each pair in its P(key|value) form.
        return "Entry{iv=" + ByteStrings.encode(this.iv) + ", pairs=" + Arrays.toString(this.pairs) + "}";
    }
}
