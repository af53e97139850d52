package unnamed;

import coil.ImageLoader;

public interface ImageFetcher {
   Object fetch(CoroutineContinuation continuation);

   /**
    * Builds one fetcher per data object, given its options and the ImageLoader.
    */
   interface Factory {
      ImageFetcher create(Object data, FetchOptions options, ImageLoader imageLoader);
   }
}
