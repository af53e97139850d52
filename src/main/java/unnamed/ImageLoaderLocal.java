/*
 * Exposes Coil's image-loader composition local through a static field that is read once, when the
 * class loads.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import coil.compose.LocalImageLoaderKt;

public abstract class ImageLoaderLocal {
    public static final ProvidableCompositionLocal localImageLoader = LocalImageLoaderKt.getLocalImageLoader();

    public static final ProvidableCompositionLocal getLocalImageLoader() {
        return localImageLoader;
    }
}
