/*
 * Glide ModelLoader that turns MediaStore video Uris into thumbnail loads. Factory creates a
 * loader with its context for Glide's registry, and handles selects video Uris. buildLoadData
 * returns a LoadData keyed by the Uri with a video ThumbFetcher, but only for thumbnail-sized
 * requests whose target frame option is -1L. Any other request gets null, so Glide does not load
 * it through this loader.
 */
package unnamed;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.signature.ObjectKey;
import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

public class VideoUriLoader implements ModelLoader {
    public final Context context;

    public static class Factory implements ModelLoaderFactory {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override // com.bumptech.glide.load.model.ModelLoaderFactory
        public ModelLoader build(MultiModelLoaderFactory multiModelLoaderFactory) {
            return new VideoUriLoader(this.context);
        }

        @Override // com.bumptech.glide.load.model.ModelLoaderFactory
        public void teardown() {
            // Nothing to release.
        }
    }

    public VideoUriLoader(Context context) {
        // Keeps the application context, so a loader built from an Activity context does not hold
        // the Activity.
        this.context = context.getApplicationContext();
    }

    public ModelLoader.LoadData buildUriLoadData(Uri uri, int width, int height, Options options) {
        if (MediaStoreUtil.isThumbnailSize(width, height) && isFrameUnspecified(options)) {
            return new ModelLoader.LoadData(new ObjectKey(uri), ThumbFetcher.buildVideoFetcher(this.context, uri));
        }
        return null;
    }

    public final boolean isFrameUnspecified(Options options) {
        Long l = (Long) options.get(VideoDecoder.TARGET_FRAME);
        // A null option value returns false, so the thumbnail path needs the option to read
        // exactly -1L.
        return l != null && l.longValue() == -1L;
    }

    @Override // com.bumptech.glide.load.model.ModelLoader
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        // Models are cast to Uri, so a non-Uri model throws ClassCastException, both here and in
        // handles.
        return buildUriLoadData((Uri) model, width, height, options);
    }

    @Override // com.bumptech.glide.load.model.ModelLoader
    public boolean handles(Object model) {
        return isVideoUri((Uri) model);
    }

    public boolean isVideoUri(Uri uri) {
        return MediaStoreUtil.isMediaStoreVideoUri(uri);
    }
}
