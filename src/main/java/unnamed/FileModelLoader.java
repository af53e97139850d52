/*
 * Loads File models. Each load pairs a ModelKey built from the file with a FileDataFetcher that
 * opens it through a FileOpener. The two factories supply openers for a FileInputStream or a
 * read-only ParcelFileDescriptor, and BaseFileFactory.build gives its opener to a new
 * FileModelLoader. The fetcher opens the file in loadData, reports the data or the
 * FileNotFoundException to the callback, and closes the data in cleanup.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件的ModelDataLoader。
 */
public class FileModelLoader<Data> implements ModelDataLoader {

  public final FileOpener<Data> fileOpener;

  public FileModelLoader(FileOpener<Data> fileOpener) {
    this.fileOpener = fileOpener;
  }

  /**
   * width, height and options do not affect the result; the key and the fetcher depend only on the
   * file.
   */
  public ModelDataLoader.LoadResult buildFileLoadData(File model, int width, int height, DataRequest options) {
    return new ModelDataLoader.LoadResult(new ModelKey(model), new FileDataFetcher<>(model, fileOpener));
  }

  @Override
  public ModelDataLoader.LoadResult buildLoadData(Object model, int width, int height, DataRequest options) {
    // Casts without checking, so a non-File model throws ClassCastException here and in handles.
    return buildFileLoadData((File) model, width, height, options);
  }

  public boolean canHandleFile(File model) {
    // Accepts every file without checking that it exists; a missing file shows up later as a load
    // failure in the fetcher.
    return true;
  }

  @Override
  public boolean handles(Object model) {
    return canHandleFile((File) model);
  }

  /**
   * Factory for loading {@link InputStream}s from {@link File}s.
   */
  public static class InputStreamFactory extends BaseFileFactory<InputStream> {

    public InputStreamFactory() {
      super(new FileOpener<InputStream>() {
        @Override
        public Class<InputStream> getDataClass() {
          return InputStream.class;
        }

        @Override
        public InputStream open(File file) throws FileNotFoundException {
          return new FileInputStream(file);
        }

        @Override
        public void close(InputStream inputStream) throws IOException {
          inputStream.close();
        }
      });
    }
  }

  /**
   * Factory for loading {@link ParcelFileDescriptor}s from {@link File}s.
   */
  public static class ParcelFileDescriptorFactory
      extends BaseFileFactory<ParcelFileDescriptor> {

    public ParcelFileDescriptorFactory() {
      super(new FileOpener<ParcelFileDescriptor>() {
        @Override
        public Class<ParcelFileDescriptor> getDataClass() {
          return ParcelFileDescriptor.class;
        }

        @Override
        public ParcelFileDescriptor open(File file) throws FileNotFoundException {
          // Opens read-only; cleanup closes the descriptor through close below.
          return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public void close(ParcelFileDescriptor parcelFileDescriptor)
            throws IOException {
          parcelFileDescriptor.close();
        }
      });
    }
  }

  public interface FileOpener<Data> {

    Class<Data> getDataClass();

    /**
     * Open an object of type {@link Data} for the given {@link File}.
     */
    Data open(File file) throws FileNotFoundException;

    /**
     * Close the object of type {@link Data}.
     */
    void close(Data data) throws IOException;
  }

  public abstract static class BaseFileFactory<Data> implements
      ModelDataLoaderFactory {
    public final FileOpener<Data> fileOpener;

    public BaseFileFactory(FileOpener<Data> fileOpener) {
      this.fileOpener = fileOpener;
    }

    @Override
    public final ModelDataLoader build(MultiModelFactory multiFactory) {
      return new FileModelLoader<Data>(fileOpener);
    }
  }

  public static final class FileDataFetcher<Data> implements
      ModelDataFetcher {
    public final File file;
    public final FileOpener<Data> opener;

    /**
     * Set by a successful open and kept for cleanup; null until then.
     */
    public Data data;

    public FileDataFetcher(File file, FileOpener<Data> opener) {
      this.file = file;
      this.opener = opener;
    }

    @Override
    public void loadData(Priority priority, ModelDataFetcher.FetchCallback callback) {
      try {
        // Only FileNotFoundException is caught. On success, the opened data goes straight to
        // onDataReady.
        data = opener.open(file);
      } catch (FileNotFoundException e) {
        // Logs only when the FileLoader tag is enabled at debug level.
        if (Log.isLoggable("FileLoader", Log.DEBUG)) {
          Log.d("FileLoader", "Failed to open file", e);
        }
        callback.onLoadFailed(e);
        return;
      }

      callback.onDataReady(data);
    }

    @Override
    public void cleanup() {
      // Skips closing if nothing was opened. A close failure is swallowed, so cleanup never
      // throws.
      if (data != null) {
        try {
          opener.close(data);
        } catch (IOException e) {
          // Ignored.
        }
      }
    }

    @Override
    public void cancel() {
      // Do nothing.
    }

    @Override
    public Class<Data> getDataClass() {
      return opener.getDataClass();
    }

    @Override
    public DataSource getDataSource() {
      // File data is reported as coming from local storage.
      return DataSource.LOCAL;
    }
  }
}
