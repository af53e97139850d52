/*
 * Decodes bitmaps from file descriptors by forwarding them to a Glide downsampler. A size check
 * runs first and matters only when the device manufacturer is HUAWEI or HONOR. The generic handles
 * and decode methods cast the source to a ParcelFileDescriptor and call the typed methods below.
 */
package unnamed;

import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.resource.bitmap.Downsampler;

import java.io.IOException;

public final class FileDescriptorBitmapDecoder implements SourceDecoder {
  public final Downsampler downsampler;

  public FileDescriptorBitmapDecoder(Downsampler downsampler) {
    this.downsampler = downsampler;
  }

  // On Huawei and Honor devices only descriptors of up to 512 MiB are accepted.
  public final boolean isSizeAllowed(ParcelFileDescriptor source) {
    if (!"HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)
        && !"HONOR".equalsIgnoreCase(Build.MANUFACTURER)) {
      return true;
    }
    // 512 * 1024 * 1024 is 536,870,912 bytes, which still fits in an int; it is widened to long
    // for the comparison with the stat size.
    return source.getStatSize() <= 512 * 1024 * 1024;
  }

  @Override
  public boolean handles(Object source, DecodeOptions options) {
    // The cast throws ClassCastException if any other source type arrives here.
    return canDecode((ParcelFileDescriptor) source, options);
  }

  @Override
  public DecodedResource decode(Object source, int width, int height, DecodeOptions options)
      throws IOException {
    return decodeDescriptor((ParcelFileDescriptor) source, width, height, options);
  }

  public DecodedResource decodeDescriptor(ParcelFileDescriptor source, int width, int height, DecodeOptions options)
      throws IOException {
    return downsampler.decode(source, width, height, options);
  }

  public boolean canDecode(ParcelFileDescriptor source, DecodeOptions options) {
    // The size check runs first, so the downsampler is only consulted for descriptors within the
    // allowed size.
    return isSizeAllowed(source) && downsampler.handles(source);
  }
}
