/*
 * A PNG chunk for the "fdAT" tag; parsing its body reads one big-endian int into value.
 */
package unnamed;

import java.io.IOException;

public class FrameDataBox extends PngChunk {
    public static final int FRAME_DATA_TAG = PngChunk.fourCc("fdAT");
    public int value;

    @Override
    public void parseBody(final ByteStreamReader reader) throws IOException {
        this.value = reader.readBigEndianInt();
    }
}
