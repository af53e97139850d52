package unnamed;

import com.google.android.gms.internal.play_billing.zzci;

/**
 * Gathers, for one message type, the operations on message instances passed as plain Object. These
 * run from construction and comparison through merging, freezing and binary encoding. The byte
 * parser works with a DecoderRegisters and declares zzci for input it cannot read.
 */
public interface MessageSchema
{
    Object newInstance();
    
    int computeHashCode(final Object message);
    
    int getSerializedSize(final Object message);
    
    boolean isEqual(final Object message, final Object other);
    
    boolean isInitialized(final Object message);
    
    void makeImmutable(final Object message);
    
    void mergeFrom(final Object message, final Object other);
    
    void mergeFromBytes(final Object message, final byte[] bytes, final int offset, final int limit, final DecoderRegisters registers) throws zzci;
    
    void writeTo(final Object message, final Writer writer);
}
