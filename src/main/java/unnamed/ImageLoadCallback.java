/*
 * Receives either the loaded Bitmap with its source info and two Uris, or an Exception.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

public interface ImageLoadCallback {
  void onLoaded(Bitmap bitmap, ImageSourceInfo dataSource, Uri originalWebpUri, Uri webpUri);

  void onError(Exception exception);
}
