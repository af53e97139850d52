package unnamed;

public final class ByteArrayInputReader extends CodedInputBase {
   public final byte[] buffer;
   public int bufferPos;
   public int bufferSizeAfterLimit;
   public int currentLimit;

   /**
    * Reading starts at offset, limited to the length bytes after it.
    */
   public ByteArrayInputReader(byte[] buffer, int offset, int length, boolean immutable, CodedInputMarker marker) {
      super(null);
      this.currentLimit = offset + length;
      this.buffer = buffer;
      this.bufferPos = offset;
   }

   /**
    * Returns the limit in force before the call and restores the given limit as the current limit.
    */
   public final int popLimit(int limit) {
      int oldLimit = this.currentLimit;
      this.currentLimit = limit;
      this.bufferPos = this.bufferPos + this.bufferSizeAfterLimit;
      if (this.bufferPos > this.currentLimit) {
         this.bufferSizeAfterLimit = this.bufferPos - this.currentLimit;
         this.bufferPos = this.bufferPos - this.bufferSizeAfterLimit;
      } else {
         this.bufferSizeAfterLimit = 0;
      }

      return oldLimit;
   }

}
