package unnamed;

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
   public final List parsers;
   public final ByteArrayPool2 pool;

   public static ImageResourceDecoder byteBufferDecoder(List parsers, ByteArrayPool2 pool) {
      return new ByteBufferDecoder(new AnimatedDrawableDecoder(parsers, pool));
   }

   public static ImageResourceDecoder inputStreamDecoder(List parsers, ByteArrayPool2 pool) {
      return new StreamDecoder(new AnimatedDrawableDecoder(parsers, pool));
   }

   public AnimatedDrawableDecoder(List parsers, ByteArrayPool2 pool) {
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
      return type == ImageHeaderParser.ImageType.ANIMATED_WEBP || Build.VERSION.SDK_INT >= 31 && type == ImageHeaderParser.ImageType.ANIMATED_AVIF;
   }

   public Request decode(ImageDecoder.Source source, int width, int height, DataRequest options) throws IOException {
      Drawable drawable = ImageDecoder.decodeDrawable(source, new HeaderDecodedListener(width, height, options));
      if (drawable instanceof AnimatedImageDrawable) {
         return new DrawableResource((AnimatedImageDrawable)drawable);
      } else {
         StringBuilder message = new StringBuilder();
         message.append("Received unexpected drawable type for animated image, failing: ");
         message.append(drawable);
         throw new IOException(message.toString());
      }
   }

   public static final class ByteBufferDecoder implements ImageResourceDecoder {
      public final AnimatedDrawableDecoder decoder;

      public ByteBufferDecoder(AnimatedDrawableDecoder decoder) {
         this.decoder = decoder;
      }

      @Override
      public boolean handles(Object source, DataRequest options) throws IOException {
         return this.isAnimated((ByteBuffer)source, options);
      }

      @Override
      public Request decode(Object source, int width, int height, DataRequest options) throws IOException {
         return this.decode((ByteBuffer)source, width, height, options);
      }

      public boolean isAnimated(ByteBuffer buffer, DataRequest options) throws IOException {
         return this.decoder.isAnimated(buffer);
      }

      public Request decode(ByteBuffer buffer, int width, int height, DataRequest options) throws IOException {
         ImageDecoder.Source source = ImageDecoder.createSource(buffer);
         return this.decoder.decode(source, width, height, options);
      }
   }

   public static final class StreamDecoder implements ImageResourceDecoder {
      public final AnimatedDrawableDecoder decoder;

      public StreamDecoder(AnimatedDrawableDecoder decoder) {
         this.decoder = decoder;
      }

      @Override
      public boolean handles(Object source, DataRequest options) throws IOException {
         return this.isAnimated((InputStream)source, options);
      }

      @Override
      public Request decode(Object source, int width, int height, DataRequest options) throws IOException {
         return this.decode((InputStream)source, width, height, options);
      }

      public boolean isAnimated(InputStream stream, DataRequest options) throws IOException {
         return this.decoder.isAnimated(stream);
      }

      public Request decode(InputStream stream, int width, int height, DataRequest options) throws IOException {
         ImageDecoder.Source source = ImageDecoder.createSource(ByteBufferUtils.fromStream(stream));
         return this.decoder.decode(source, width, height, options);
      }
   }

   public static final class DrawableResource implements Request {
      public final AnimatedImageDrawable drawable;

      public DrawableResource(AnimatedImageDrawable drawable) {
         this.drawable = drawable;
      }

      @Override
      public Class getResourceClass() {
         return Drawable.class;
      }

      @Override
      public AnimatedImageDrawable get() {
         return this.drawable;
      }

      @Override
      public int getSize() {
         int bytesPerPixel = BitmapUtils.getBytesPerPixel(Bitmap.Config.ARGB_8888);
         return this.drawable.getIntrinsicWidth() * this.drawable.getIntrinsicHeight() * bytesPerPixel * 2;
      }

      @Override
      public void recycle() {
         this.drawable.stop();
         this.drawable.clearAnimationCallbacks();
      }
   }
}
