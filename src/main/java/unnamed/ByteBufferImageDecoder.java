/*
 * Decodes image data held in a ByteBuffer for a generic ImageResourceDecoder. canHandle accepts
 * every buffer, and decode wraps the buffer in an android ImageDecoder.Source, then hands it to
 * the shared ImageDecoderDelegate together with the target size and the request.
 */
package unnamed;

import android.graphics.ImageDecoder;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferImageDecoder implements ImageResourceDecoder {
  public final ImageDecoderDelegate decoder = new ImageDecoderDelegate();

  public boolean handlesBuffer(ByteBuffer byteBuffer, DataRequest request) {
    return true;
  }

  public DecodedResource decodeBuffer(ByteBuffer byteBuffer, int width, int height, DataRequest request) throws IOException {
    ImageDecoder.Source createSource = ImageDecoder.createSource(byteBuffer);
    return this.decoder.decode(createSource, width, height, request);
  }

  @Override
  public boolean canHandle(Object source, DataRequest request) {
    // The cast means a source that is not a ByteBuffer throws ClassCastException instead of
    // returning false.
    return handlesBuffer((ByteBuffer) source, request);
  }

  @Override
  public DecodedResource decode(Object source, int width, int height, DataRequest request) throws IOException {
    return decodeBuffer((ByteBuffer) source, width, height, request);
  }
}
