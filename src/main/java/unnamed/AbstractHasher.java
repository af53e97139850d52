/*
 * Adapts a Hasher to two primitives that subclasses supply, putChar and the ranged putBytes, and
 * routes the other put methods into them. putString encodes with the given charset before hashing,
 * while putChars feeds each UTF-16 char in order without encoding.
 */
package unnamed;

import com.google.common.hash.Funnel;

import java.nio.charset.Charset;

public abstract class AbstractHasher implements Hasher {
    public abstract Hasher putChar(char c);

    @Override
    public Hasher putChars(CharSequence charSequence) {
        for (int i = 0; i < charSequence.length(); i++) {
            putChar(charSequence.charAt(i));
        }
        return this;
    }

    @Override
    public Hasher putString(CharSequence charSequence, Charset charset) {
        return putBytes(charSequence.toString().getBytes(charset));
    }

    @Override
    public Hasher putBytes(byte[] bytes) {
        return putBytes(bytes, 0, bytes.length);
    }

    @Override
    public Hasher putObject(Object obj, Funnel funnel) {
        funnel.funnel(obj, this);
        return this;
    }

    @Override
    public abstract Hasher putBytes(byte[] bytes, int offset, int length);
}
