/*
 * Writes the given config into the decode options' outConfig field.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public abstract class BitmapOptions {
    public static void setOutConfig(BitmapFactory.Options outConfig, Bitmap.Config config) {
        outConfig.outConfig = config;
    }
}
