/*
 * Suspending image fetch contract, plus a factory that makes a fetcher from data, Options and an
 * ImageLoader.
 */
package unnamed;

import coil.request.Options;
import kotlin.coroutines.Continuation;
import coil.ImageLoader;

public interface ImageFetcher {
   Object fetch(Continuation continuation);

   interface Factory {
      ImageFetcher create(Object data, Options options, ImageLoader imageLoader);
   }
}
