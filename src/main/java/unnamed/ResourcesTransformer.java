/*
 * Glide transcoder that wraps a decoded resource as a BitmapDrawableResource bound to the given
 * Resources. Null Resources are rejected at construction.
 */
package unnamed;

import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.Options;
import android.content.res.Resources;

public class ResourcesTransformer implements ResourceTranscoder {
   public final Resources resources;

   public ResourcesTransformer(Resources resources) {
      this.resources = (Resources) Preconditions.checkNotNull(resources);
   }

   @Override
   public Resource transcode(Resource request, Options options) {
      // The options argument is not consulted.
      return BitmapDrawableResource.obtain(this.resources, request);
   }
}
