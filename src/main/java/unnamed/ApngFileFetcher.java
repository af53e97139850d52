/*
 * Decodes APNG image files for Coil. The nested factory asks the APNG parser whether the source's
 * file is an APNG. Only if it is does the factory build a decoder. That decoder then loads the
 * whole file into an animated APNG drawable through its path string.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import coil.ImageLoader;
import coil.decode.DecodeResult;
import coil.decode.Decoder;
import coil.decode.ImageSource;
import coil.fetch.SourceResult;
import coil.request.Options;

import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.apng.decode.APNGParser;

public final class ApngFileFetcher implements Decoder {
    public final ImageSource source;

    public ApngFileFetcher(ImageSource source) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.source = source;
    }

    @Override
    public Object decode(Continuation<? super DecodeResult> continuation) {
        // source.file() yields the file's path, so the drawable is built from a path string and
        // not from the buffered source.
        APNGDrawable drawable = APNGDrawable.fromFile(this.source.file().toString());
        Intrinsics.checkNotNullExpressionValue(drawable, "fromFile(source.file().toString())");
        // The false flag reports to Coil that the drawable was not sampled down.
        return new DecodeResult(drawable, false);
    }

    /**
     * Coil asks this factory once per source; returning a decoder claims the source for APNG
     * decoding.
     */
    public static final class ApngFileFactory implements Decoder.Factory {

        @Override
        public Decoder create(SourceResult result, Options options, ImageLoader imageLoader) {
            Intrinsics.checkNotNullParameter(result, "result");
            Intrinsics.checkNotNullParameter(options, "options");
            Intrinsics.checkNotNullParameter(imageLoader, "imageLoader");
            // The decoder is created only for files the parser accepts; any other file makes the
            // factory return null.
            if (APNGParser.isAPNG(result.getSource().file().toString())) {
                return new ApngFileFetcher(result.getSource());
            }
            return null;
        }

    }
}
