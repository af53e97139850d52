/*
 * Keeps one canonical interned String per bucket, with a bucket chosen by the caller's hash masked
 * by size-1. The first string stored in a bucket stays there, and a different string landing in
 * that bucket gets a fresh uncached copy. "$ref" and "@type" are stored at construction, so those
 * keys resolve to one shared instance.
 */
package unnamed;

public class StringCache {

    public final Entry[] buckets;

    public final int mask;

    public StringCache(final int size) {
        // Every bucket is reachable only when size is a power of two. For example, size 16 gives
        // mask 15 and indices 0 to 15.
        mask = size - 1;
        buckets = new Entry[size];
        canonicalize(REF, 0, REF.length(), REF_HASH);
        canonicalize(TYP, 0, TYP.length(), TYP_HASH);
    }

    public String canonicalize(
            final String buffer,
            final int offset,
            final int length,
            final int hash
    ) {
        final int mask = this.mask;
        // The hash is used as given and never recomputed, so a hit needs the same hash that was
        // used when the string was stored.
        final int idx = hash & mask;
        final Entry[] buckets = this.buckets;
        final Entry entry = buckets[idx];
        if (entry == null) {
            // Cache miss.
            final String canonical;
            // When the range covers the buffer's full length, the buffer is interned directly
            // without a copy.
            if (length != buffer.length()) {
                canonical = copyRange(buffer, offset, length).intern();
            } else {
                canonical = buffer.intern();
            }
            buckets[idx] = new Entry(canonical, hash);
            return canonical;
        }
        // Cache hit.
        if (hash == entry.hash
                && length == entry.chars.length
                && buffer.regionMatches(offset, entry.value, 0, length)
        ) {
            // Returned only when hash, length and every character match, so equal text yields the
            // identical instance.
            return entry.value;
        }
        // A different string in an occupied bucket is copied but not cached, and the bucket keeps
        // its first entry.
        return copyRange(buffer, offset, length);
    }

    public String canonicalizeChars(
            final char[] buffer,
            final int offset,
            final int length,
            final int hash
    ) {
        final int mask = this.mask;
        final int idx = hash & mask;
        final Entry[] buckets = this.buckets;
        final Entry entry = buckets[idx];
        if (entry == null) {
            // Cache miss.
            final String canonical = new String(buffer, offset, length).intern();
            buckets[idx] = new Entry(canonical, hash);
            return canonical;
        }
        // Cache hit.
        boolean matches = hash == entry.hash && length == entry.chars.length;
        if (matches) {
            // Compares against the cached char array directly, without building a String for the
            // input range.
            for (int i = 0; i < length; i++) {
                if (buffer[offset + i] != entry.chars[i]) {
                    matches = false;
                    break;
                }
            }
        }
        if (matches) {
            return entry.value;
        }
        return new String(buffer, offset, length);
    }

    private static final String REF = "$ref";
    private static final String TYP = "@type";

    // Same values as String.hashCode() of the keys.
    private static final int REF_HASH = REF.hashCode();
    private static final int TYP_HASH = TYP.hashCode();

    /**
     * The value's characters are stored as an array so that canonicalizeChars can compare element
     * by element.
     */
    public static class Entry {

        public final char[] chars;
        public final int hash;
        public final String value;

        public Entry(final String value, final int hash) {
            this.value = value;
            chars = value.toCharArray();
            this.hash = hash;
        }
    }

    /**
     * Copies chars [offset, offset+length), so ("xabc", 1, 2) gives "ab".
     */
    public static String copyRange(final String string, final int offset, final int length) {
        final char[] buffer = new char[length];
        string.getChars(offset, length + offset, buffer, 0);
        return new String(buffer);
    }
}
