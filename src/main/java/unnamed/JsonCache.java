package unnamed;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

/**
 * Keeps values as JSON text in the default MMKV store.
 */
public final class JsonCache {
    public static final JsonCache INSTANCE = new JsonCache();

    private final Gson gson = new Gson();

    private JsonCache() {
    }

    public void save(String key, Object value) {
        MMKV.defaultMMKV().encode(key, gson.toJson(value));
    }

    /** null for a missing or empty text. */
    public <T> T fromJson(String json, Class<T> clazz) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        return gson.fromJson(json, clazz);
    }
}
