/*
 * Tells an array pool how to handle byte arrays: each element takes one byte, lengths come from
 * the array, and new arrays are allocated on request.
 */
package unnamed;

/** Describes byte arrays to an array pool. */
public final class ByteArrayPool implements ArrayPoolAdapter {
  @Override
  public int getElementSize() {
    return 1;
  }

  @Override
  public int getArrayLength(Object array) {
    // The cast throws ClassCastException if anything other than a byte array is passed.
    return sizeOfByteArray((byte[]) array);
  }

  public int sizeOfByteArray(byte[] value) {
    return value.length;
  }

  @Override
  public byte[] newArray(int size) {
    return new byte[size];
  }

  @Override
  public String getTag() {
    return "ByteArrayPool";
  }
}
