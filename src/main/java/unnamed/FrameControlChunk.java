/*
 * Holds the fields of an APNG fcTL frame-control chunk and fills them in stored order: five
 * big-endian ints, two big-endian shorts, then the dispose and blend bytes.
 */
package unnamed;

import java.io.IOException;

public class FrameControlChunk extends PngChunk {
   /**
    * Chunk type code built from the four letters fcTL.
    */
   public static final int TYPE = PngChunk.toFourCc("fcTL");
   public int sequenceNumber;
   public int width;
   public int height;
   public int xOffset;
   public int yOffset;
   public short delayNumerator;
   public short delayDenominator;
   public byte disposeOp;
   public byte blendOp;

   @Override
   public void read(ByteStreamReader reader) throws IOException {
      this.sequenceNumber = reader.readBigEndianInt();
      this.width = reader.readBigEndianInt();
      this.height = reader.readBigEndianInt();
      this.xOffset = reader.readBigEndianInt();
      this.yOffset = reader.readBigEndianInt();
      this.delayNumerator = reader.readBigEndianShort();
      this.delayDenominator = reader.readBigEndianShort();
      this.disposeOp = reader.peek();
      this.blendOp = reader.peek();
   }
}
