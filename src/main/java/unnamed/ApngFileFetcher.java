package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import coil.ImageLoader;

import com.github.penfeizhou.animation.apng.decode.APNGParser;

public final class ApngFileFetcher implements ImageFetcher {
    public final FetchSource source;

    public ApngFileFetcher(FetchSource source) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.source = source;
    }

    @Override
    public Object fetch(Continuation continuation) {
        // Decoding happens synchronously; the continuation is never used.
        ApngDrawable drawable = ApngDrawable.fromFile(this.source.file().toString());
        Intrinsics.checkNotNullExpressionValue(drawable, "fromFile(source.file().toString())");
        return new DrawableFetchResult(drawable, false);
    }

    public static final class ApngFileFactory implements ImageFetcher.Factory {

        @Override
        public ImageFetcher create(FetchedSource result, ImageOptions options, ImageLoader imageLoader) {
            Intrinsics.checkNotNullParameter(result, "result");
            Intrinsics.checkNotNullParameter(options, "options");
            Intrinsics.checkNotNullParameter(imageLoader, "imageLoader");
            // The fetcher is created only for files the parser accepts; any other file makes the
            // factory return null.
            if (APNGParser.b(result.getSource().file().toString())) {
                return new ApngFileFetcher(result.getSource());
            }
            return null;
        }

    }
}
