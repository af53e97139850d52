/*
 * Builds Glide resource decoders that turn animated WebP, and animated AVIF on API 31 and above,
 * into AnimatedImageDrawable results through ImageDecoder. The two nested decoders differ only in
 * their input. ByteBufferDecoder wraps the buffer directly, while StreamDecoder first copies the
 * whole stream into a buffer. In handles, both ask the shared outer instance to sniff the header
 * with the configured parsers. In decode, both delegate to the outer decode, which wraps the
 * drawable in DrawableResource. Anything other than an AnimatedImageDrawable coming back from
 * ImageDecoder becomes an IOException.
 */
package unnamed;

import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.Util;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.ResourceDecoder;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class AnimatedDrawableDecoder {
   /**
    * Header parsers passed to ImageHeaderParserUtils, which tries them in turn to identify the
    * image type.
    */
   public final List parsers;
   /**
    * Byte-array pool, used only when sniffing the header of a stream.
    */
   public final ArrayPool pool;

   /**
    * Each factory call creates a fresh outer decoder, and the nested decoder uses it for both
    * sniffing and decoding.
    */
   public static ResourceDecoder byteBufferDecoder(List parsers, ArrayPool pool) {
      return new ByteBufferDecoder(new AnimatedDrawableDecoder(parsers, pool));
   }

   public static ResourceDecoder inputStreamDecoder(List parsers, ArrayPool pool) {
      return new StreamDecoder(new AnimatedDrawableDecoder(parsers, pool));
   }

   public AnimatedDrawableDecoder(List parsers, ArrayPool pool) {
      this.parsers = parsers;
      this.pool = pool;
   }

   public boolean isAnimated(InputStream stream) throws IOException {
      return this.isAnimatedType(ImageHeaderParserUtils.getType(this.parsers, stream, this.pool));
   }

   public boolean isAnimated(ByteBuffer buffer) throws IOException {
      return this.isAnimatedType(ImageHeaderParserUtils.getType(this.parsers, buffer));
   }

   public final boolean isAnimatedType(ImageHeaderParser.ImageType type) {
      // Animated WebP qualifies on every API level, but AVIF only when SDK_INT is at least 31. On
      // older devices an animated AVIF returns false, so handles rejects it.
      return type == ImageHeaderParser.ImageType.ANIMATED_WEBP || Build.VERSION.SDK_INT >= 31 && type == ImageHeaderParser.ImageType.ANIMATED_AVIF;
   }

   public Resource decode(ImageDecoder.Source source, int width, int height, Options options) throws IOException {
      // Once the header is read, the listener applies the requested width, height and options to
      // the decoder.
      Drawable drawable = ImageDecoder.decodeDrawable(source, new DefaultOnHeaderDecodedListener(width, height, options));
      // A non-animated result is not wrapped. Throwing makes this decode attempt fail instead of
      // handing back the wrong resource type.
      if (drawable instanceof AnimatedImageDrawable) {
         return new DrawableResource((AnimatedImageDrawable)drawable);
      } else {
         StringBuilder message = new StringBuilder();
         message.append("Received unexpected drawable type for animated image, failing: ");
         message.append(drawable);
         throw new IOException(message.toString());
      }
   }

   public static final class ByteBufferDecoder implements ResourceDecoder {
      public final AnimatedDrawableDecoder decoder;

      public ByteBufferDecoder(AnimatedDrawableDecoder decoder) {
         this.decoder = decoder;
      }

      @Override
      public boolean handles(Object source, Options options) throws IOException {
         return this.isAnimated((ByteBuffer)source, options);
      }

      @Override
      public Resource decode(Object source, int width, int height, Options options) throws IOException {
         return this.decode((ByteBuffer)source, width, height, options);
      }

      public boolean isAnimated(ByteBuffer buffer, Options options) throws IOException {
         return this.decoder.isAnimated(buffer);
      }

      public Resource decode(ByteBuffer buffer, int width, int height, Options options) throws IOException {
         // The source reads from the buffer as given, with no copy made here.
         ImageDecoder.Source source = ImageDecoder.createSource(buffer);
         return this.decoder.decode(source, width, height, options);
      }
   }

   public static final class StreamDecoder implements ResourceDecoder {
      public final AnimatedDrawableDecoder decoder;

      public StreamDecoder(AnimatedDrawableDecoder decoder) {
         this.decoder = decoder;
      }

      @Override
      public boolean handles(Object source, Options options) throws IOException {
         return this.isAnimated((InputStream)source, options);
      }

      @Override
      public Resource decode(Object source, int width, int height, Options options) throws IOException {
         return this.decode((InputStream)source, width, height, options);
      }

      public boolean isAnimated(InputStream stream, Options options) throws IOException {
         return this.decoder.isAnimated(stream);
      }

      public Resource decode(InputStream stream, int width, int height, Options options) throws IOException {
         // ImageDecoder is given a ByteBuffer, so the full stream is read into memory before
         // decoding starts.
         ImageDecoder.Source source = ImageDecoder.createSource(ByteBufferUtil.fromStream(stream));
         return this.decoder.decode(source, width, height, options);
      }
   }

   public static final class DrawableResource implements Resource {
      public final AnimatedImageDrawable drawable;

      public DrawableResource(AnimatedImageDrawable drawable) {
         this.drawable = drawable;
      }

      @Override
      public Class getResourceClass() {
         // Reports Drawable rather than the concrete class, so the resource is matched against
         // Drawable-typed requests.
         return Drawable.class;
      }

      @Override
      public AnimatedImageDrawable get() {
         return this.drawable;
      }

      @Override
      public int getSize() {
         int bytesPerPixel = Util.getBytesPerPixel(Bitmap.Config.ARGB_8888);
         // Estimated as intrinsic width times height times ARGB_8888 bytes per pixel, then
         // doubled. A 100 by 50 drawable at 4 bytes per pixel gives 100*50*4*2 = 40000.
         return this.drawable.getIntrinsicWidth() * this.drawable.getIntrinsicHeight() * bytesPerPixel * 2;
      }

      @Override
      public void recycle() {
         // Stops playback and drops animation callbacks, so a recycled drawable no longer calls
         // back into its former listeners. The drawable itself stays referenced.
         this.drawable.stop();
         this.drawable.clearAnimationCallbacks();
      }
   }
}
