/*
 * Holds one Coil ImageLoader, built once during class initialization from the AppGlobals.Session
 * context with a component registry that adds ApngFileFetcher's factory. getImageLoader returns
 * that same instance every time.
 */
package unnamed;

import coil.ComponentRegistry;
import coil.ImageLoader;

import co.torvalix.lib.common.v2.AppGlobals;

public final class ImageLoaderHolder {
    public static final ImageLoaderHolder INSTANCE = new ImageLoaderHolder();

    public static final ImageLoader imageLoader;

    static {
        // This runs on the first use of the class, so the global context must be available by
        // then.
        ImageLoader.Builder builder = new ImageLoader.Builder(AppGlobals.Session.getGContext());
        ComponentRegistry.Builder registryBuilder = new ComponentRegistry.Builder();
        registryBuilder.add(new ApngFileFetcher.ApngFileFactory());
        imageLoader = builder.components(registryBuilder.build()).build();
    }


    public final ImageLoader getImageLoader() {
        return imageLoader;
    }
}
