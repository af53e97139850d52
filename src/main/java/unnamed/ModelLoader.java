package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.util.Preconditions;

import java.util.Collections;
import java.util.List;

/**
 * Converts a model into data that a {@link DataFetcher} can load.
 */
public interface ModelLoader<Model, Data> {

    /**
     * Returns true if this loader can handle the given model.
     *
     * @param model The model to check.
     */
    boolean handles(Model model);

    /**
     * Builds {@link LoadData} (a key, a list of alternate keys and a {@link DataFetcher}) for the
     * given model, size and options.
     *
     * @param model   The model to load data for.
     * @param width   The requested width in pixels.
     * @param height  The requested height in pixels.
     * @param options The options to apply when loading.
     */
    LoadData<Data> buildLoadData(Model model, int width, int height, Options options);

    /**
     * Model and cache keys for one load. All fields are final and none may be null.
     */
    class LoadData<Data> {
        public final List<Key> alternateKeys;
        public final DataFetcher<Data> fetcher;
        public final Key key;

        public LoadData(Key key, DataFetcher<Data> fetcher) {
            // No alternate keys: the shared immutable empty list is used.
            this(key, Collections.<Key>emptyList(), fetcher);
        }

        public LoadData(Key key, List<Key> alternateKeys,
                        DataFetcher<Data> fetcher) {
            // Every argument goes through checkNotNull before it is stored.
            this.key = Preconditions.checkNotNull(key);
            this.alternateKeys = Preconditions.checkNotNull(alternateKeys);
            this.fetcher = Preconditions.checkNotNull(fetcher);
        }
    }
}
