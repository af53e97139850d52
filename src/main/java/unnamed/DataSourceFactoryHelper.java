package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

public abstract class DataSourceFactoryHelper {

  /** Creates a {@link DataSource} from the given {@link HttpDataSource.Factory}. */
  public static DataSource createDataSource(HttpDataSource.Factory dataSourceFactory) {
    // Nothing is cached here; every call delegates to the given factory.
    return dataSourceFactory.createDataSource();
  }
}
