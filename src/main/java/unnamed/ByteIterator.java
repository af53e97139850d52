package unnamed;

import java.util.Iterator;

/**
 * Extends the raw Iterator and adds nextByte, which returns a primitive byte.
 */
public interface ByteIterator extends Iterator {

    /**
     * Returns the next byte element in the iteration.
     */
    byte nextByte();
}
