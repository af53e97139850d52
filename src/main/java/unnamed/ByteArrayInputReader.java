package unnamed;

public final class ByteArrayInputReader extends CodedInputBase {
   public final byte[] buffer;
   public int bufferPos;
   public int bufferSizeAfterLimit;
   public int currentLimit;

   /**
    * Reading starts at position 0 with no limit (Integer.MAX_VALUE).
    */
   public ByteArrayInputReader(byte[] buffer, int offset, int length, boolean immutable, CodedInputMarker marker) {
      super(null);
      this.currentLimit = Integer.MAX_VALUE;
      this.buffer = buffer;
      this.bufferPos = 0;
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
