/*
 * Glide model loader that turns an Integer Android resource id into a fetcher reading that
 * resource as an AssetFileDescriptor, Drawable or InputStream. Each of the three factories is also
 * the ResourceLoader that opens and releases its data type, and its build method returns a
 * ResourceModelLoader wired to itself. buildLoadData keys the request by resource id and takes the
 * Resources from the request's theme when one is set. ResourceDataFetcher calls loadResource in
 * loadData, reports the result or a NotFoundException to the callback, and hands the stored result
 * back to the loader in cleanup.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.IOException;
import java.io.InputStream;

public final class ResourceModelLoader implements ModelLoader {

  public final Context context;
  public final ResourceLoader resourceLoader;

  public ResourceModelLoader(Context context, ResourceLoader resourceLoader) {
    // Keeps the application context rather than the passed one, so the loader does not hold the
    // caller's context.
    this.context = context.getApplicationContext();
    this.resourceLoader = resourceLoader;
  }

  public LoadData buildResourceLoadData(Integer resourceId, int width, int height, DataRequest options) {
    // The theme option may be absent. In that case, resources come from the application context
    // and the fetcher receives a null theme.
    Resources.Theme theme = (Resources.Theme) options.get(ResourceOptions.THEME);
    Resources resources = theme != null ? theme.getResources() : context.getResources();
    // Width and height take no part in the key or the fetcher; only the resource id does.
    return new LoadData(
        new ObjectKey(resourceId),
        new ResourceDataFetcher(theme, resources, resourceLoader, resourceId.intValue()));
  }

  public static ModelLoaderFactory assetFileDescriptorFactory(Context context) {
    return new AssetFileDescriptorFactory(context);
  }

  public static ModelLoaderFactory drawableFactory(Context context) {
    return new DrawableFactory(context);
  }

  public static ModelLoaderFactory inputStreamFactory(Context context) {
    return new InputStreamFactory(context);
  }

  @Override
  public LoadData buildLoadData(Object model, int width, int height, DataRequest options) {
    // The cast throws ClassCastException for a model that is not an Integer.
    return buildResourceLoadData((Integer) model, width, height, options);
  }

  @Override
  public boolean handles(Object model) {
    return handlesResource((Integer) model);
  }

  // Every resource id is accepted.
  public boolean handlesResource(Integer resourceId) {
    return true;
  }

  /** Data fetcher for specific resource ids. */
  public static final class ResourceDataFetcher implements DataFetcher {

    public Object data;
    public final Resources.Theme theme;
    public final Resources resources;
    public final ResourceLoader loader;
    public final int resourceId;

    public ResourceDataFetcher(
        Resources.Theme theme,
        Resources resources,
        ResourceLoader loader,
        int resourceId) {
      this.theme = theme;
      this.resources = resources;
      this.loader = loader;
      this.resourceId = resourceId;
    }

    @Override
    public void loadData(Priority priority, DataCallback callback) {
      try {
        // The result is kept in data so that cleanup can release it. Only
        // Resources.NotFoundException becomes onLoadFailed; other exceptions pass to the caller.
        data = loader.loadResource(theme, resources, resourceId);
        callback.onDataReady(data);
      } catch (Resources.NotFoundException e) {
        callback.onLoadFailed(e);
      }
    }

    @Override
    public void cleanup() {
      // data stays null until a load succeeds, and then nothing is released.
      Object current = data;
      if (current != null) {
        try {
          loader.releaseResource(current);
        } catch (IOException e) {
          // Ignored
        }
      }
    }

    /**
     * Loading finishes synchronously inside loadData, so no work is in flight to stop.
     */
    @Override
    public void cancel() {
      // Do nothing.
    }

    @Override
    public Class getDataClass() {
      return loader.getDataClass();
    }

    @Override
    public DataSource getDataSource() {
      // Resources are packaged with the app, so they are reported as a local source.
      return DataSource.LOCAL;
    }
  }

  /**
   * Strategy that each factory implements: it names one data type, opens it for a resource id, and
   * releases it after use.
   */
  public interface ResourceLoader {

    Class getDataClass();

    void releaseResource(Object data) throws IOException;

    Object loadResource(Resources.Theme theme, Resources resources, int resourceId);
  }

  public static final class AssetFileDescriptorFactory
      implements ModelLoaderFactory, ResourceLoader {

    public final Context context;

    public AssetFileDescriptorFactory(Context context) {
      this.context = context;
    }

    @Override
    public Class getDataClass() {
      return AssetFileDescriptor.class;
    }

    @Override
    public AssetFileDescriptor loadResource(Resources.Theme theme, Resources resources, int resId) {
      // A missing id throws Resources.NotFoundException, which the fetcher reports as a load
      // failure.
      return resources.openRawResourceFd(resId);
    }

    @Override
    public void releaseResource(Object data) throws IOException {
      // The cast expects data produced by this same factory's loadResource.
      closeDescriptor((AssetFileDescriptor) data);
    }

    public void closeDescriptor(AssetFileDescriptor assetFileDescriptor) throws IOException {
      assetFileDescriptor.close();
    }

    @Override
    public ModelLoader build(MultiModelFactory multiFactory) {
      // Each loader built here uses this factory as its ResourceLoader.
      return new ResourceModelLoader(context, this);
    }
  }

  public static final class DrawableFactory
      implements ModelLoaderFactory, ResourceLoader {

    public final Context context;

    public DrawableFactory(Context context) {
      this.context = context;
    }

    @Override
    public Class getDataClass() {
      return Drawable.class;
    }

    @Override
    public Drawable loadResource(Resources.Theme theme, Resources resources, int resId) {
      // Unlike the other two factories, this one resolves through the stored context and the
      // theme, not through the passed Resources.
      return DrawableResolver.getDrawable(context, resId, theme);
    }

    @Override
    public void releaseResource(Object data) {
      closeDrawable((Drawable) data);
    }

    /**
     * Nothing is closed for drawables; the data is left as it is.
     */
    public void closeDrawable(Drawable drawable) {
      // Do nothing.
    }

    @Override
    public ModelLoader build(MultiModelFactory multiFactory) {
      return new ResourceModelLoader(context, this);
    }
  }

  public static final class InputStreamFactory
      implements ModelLoaderFactory, ResourceLoader {

    public final Context context;

    public InputStreamFactory(Context context) {
      this.context = context;
    }

    @Override
    public Class getDataClass() {
      return InputStream.class;
    }

    @Override
    public InputStream loadResource(Resources.Theme theme, Resources resources, int resId) {
      // The stream stays open until cleanup closes it through releaseResource.
      return resources.openRawResource(resId);
    }

    @Override
    public void releaseResource(Object data) throws IOException {
      closeStream((InputStream) data);
    }

    public void closeStream(InputStream stream) throws IOException {
      stream.close();
    }

    @Override
    public ModelLoader build(MultiModelFactory multiFactory) {
      return new ResourceModelLoader(context, this);
    }
  }
}
