/*
 * Holds a long sequence number in a volatile field for cross-thread visibility.
 */
package unnamed;

public class SequenceHolder {
    volatile long sequenceNumber;

    public SequenceHolder(long sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }
}
