package unnamed;

import coil.ImageLoader;

import co.torvalix.lib.common.v2.AppGlobals;

public final class ImageLoaderHolder {
    public static final ImageLoaderHolder INSTANCE = new ImageLoaderHolder();

    public static final ImageLoader imageLoader;

    static {
        // Built once when the class is first used, so the app context must be available by then.
        // The registry adds the APNG fetcher factory.
        ImageLoader.Builder builder = new ImageLoader.Builder(AppGlobals.Session.getGContext());
        o40.a registryBuilder = new o40.a();
        registryBuilder.a(new ApngFileFetcher.ApngFileFactory());
        imageLoader = builder.c(registryBuilder.e()).b();
    }


    public final ImageLoader getImageLoader() {
        return imageLoader;
    }
}
