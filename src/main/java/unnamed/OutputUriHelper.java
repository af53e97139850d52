/*
 * Stores an output Uri under the "output" Intent extra and reads it back as a string, with an
 * empty string when absent.
 */
package unnamed;

import com.luck.picture.lib.config.PictureMimeType;
import android.content.Intent;
import android.net.Uri;

public abstract class OutputUriHelper {
   public static void setOutputUri(Intent intent, Uri uri) {
      intent.putExtra("output", uri);
   }

   public static String getOutputPath(Intent intent) {
      Uri outputUri = (Uri)intent.getParcelableExtra("output");
      if (outputUri == null) {
         return "";
      } else {
         // Content URIs stay whole; others reduce to their path.
         return PictureMimeType.isContent(outputUri.toString()) ? outputUri.toString() : outputUri.getPath();
      }
   }
}
