package unnamed;

import android.content.res.Resources;

public class ResourcesTransformer implements Interceptor2 {
   public final Resources resources;

   public ResourcesTransformer(Resources resources) {
      this.resources = (Resources) ArgumentChecks.checkNotNull(resources);
   }

   /**
    * The options argument is ignored, so the result depends only on resources and request.
    */
   @Override
   public Request transform(Request request, DataRequest options) {
      return BitmapDrawableResource.obtain(this.resources, request);
   }
}
