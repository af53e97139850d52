/*
 * Hashing sink built on Guava's PrimitiveSink. Each put method returns a Hasher so calls can be
 * chained, and hash() then gives a HashCode over everything put in.
 */
package unnamed;

import com.google.common.hash.PrimitiveSink;
import com.google.common.hash.Funnel;
import com.google.common.hash.HashCode;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public interface Hasher extends PrimitiveSink {
    HashCode hash();

    Hasher putBytes(ByteBuffer byteBuffer);

    Hasher putBytes(byte[] bytes, int off, int len);

    Hasher putInt(int i);

    Hasher putLong(long j);

    Hasher putObject(Object object, Funnel funnel);

    Hasher putString(CharSequence charSequence, Charset charset);

    Hasher putUnencodedChars(CharSequence charSequence);
}
