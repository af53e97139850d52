/*
 * Reads one ISO base media box header from a DataSource: the 32-bit size and four-character type,
 * then a 64-bit size or a 16-byte usertype when present. From these it derives the content length,
 * gets the box from the subclass's createBox, sets its parent and lets the box parse its own
 * content.
 */
package unnamed;

import com.coremedia.iso.BoxParser;
import com.coremedia.iso.IsoTypeReader;
import com.coremedia.iso.boxes.Box;
import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.DataSource;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.logging.Logger;

/**
 * 解析Box
 */
public abstract class AbstractBoxParser implements BoxParser {
    public static Logger LOG = Logger.getLogger(AbstractBoxParser.class.getName());

    /**
     * Per-thread, so concurrent parseBox calls on one parser keep separate headers; 32 bytes fits
     * 8 + 8 (64-bit size) + 16 (usertype).
     */
    public ThreadLocal<ByteBuffer> headerBuffer = new ThreadLocal<ByteBuffer>() {

        @Override
        protected ByteBuffer initialValue() {
            return ByteBuffer.allocate(32);
        }
    };

    @Override
    public Box parseBox(DataSource dataSource, Container container) throws IOException {
        long offset = dataSource.position();
        // Limit 8 so the first reads take only size and type; partial reads add up across loop
        // passes until position reaches 8.
        headerBuffer.get().rewind().limit(8);
        int read;
        do {
            read = dataSource.read(headerBuffer.get());
            if (headerBuffer.get().position() == 8) {
                headerBuffer.get().rewind();
                long size = IsoTypeReader.readUInt32(headerBuffer.get());
                long headerSize = 8;
                // Sizes 2 to 7 cannot hold the 8-byte header; 0 and 1 are handled below.
                if (size < 8 && size > 1) {
                    LOG.severe("Plausibility check failed: size < 8 (size = " + size + "). Stop parsing!");
                    return null;
                }
                String type = IsoTypeReader.read4cc(headerBuffer.get());
                long contentSize;
                // The 64-bit size counts the whole box, so 16 header bytes come off: 5000 gives
                // 4984.
                if (size == 1) {
                    headerBuffer.get().limit(16);
                    dataSource.read(headerBuffer.get());
                    headerBuffer.get().position(8);
                    contentSize = IsoTypeReader.readUInt64(headerBuffer.get()) - 16;
                } else {
                    if (size == 0) {
                        // a size of 0 means the box extends to the end of the source
                        size = dataSource.size();
                        headerSize = dataSource.position();
                    }
                    contentSize = size - headerSize;
                }
                byte[] usertype = null;
                if ("uuid".equals(type)) {
                    // The limit grows by 16 from 8 or 16; a uuid box of size 40 leaves 16 content
                    // bytes.
                    headerBuffer.get().limit(headerBuffer.get().limit() + 16);
                    dataSource.read(headerBuffer.get());
                    usertype = new byte[16];
                    for (int i = headerBuffer.get().position() - 16; i < headerBuffer.get().position(); i++) {
                        usertype[i - (headerBuffer.get().position() - 16)] = headerBuffer.get().get(i);
                    }
                    contentSize -= 16;
                }
                Box box = createBox(type, usertype, container instanceof Box ? ((Box) container).getType() : "");
                box.setParent(container);
                // The box reads its header from index 0 up to the limit set above.
                headerBuffer.get().rewind();
                box.parse(dataSource, headerBuffer.get(), contentSize, this);
                return box;
            }
        } while (read >= 0);
        // Read hit end of input before 8 header bytes; the source goes back to where this call
        // began.
        dataSource.position(offset);
        throw new EOFException();
    }

    public abstract Box createBox(String type, byte[] userType, String parentType);
}
