/*
 * Reads an acTL body as two big-endian 32-bit integers in order: frame count first, then play
 * count.
 */
package unnamed;

import java.io.IOException;

// APNG animation control chunk.
public class ActlChunk extends PngChunk {
    public static final int TYPE_ACTL = PngChunk.typeCode("acTL");
    public int numFrames;
    public int numPlays;

    @Override
    public void parse(ByteStreamReader byteStreamReader) throws IOException {
        this.numFrames = byteStreamReader.readBigEndianInt();
        this.numPlays = byteStreamReader.readBigEndianInt();
    }
}
