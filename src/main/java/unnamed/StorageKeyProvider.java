/*
 * Returns CacheKeys.key() cast to String once NonNullUtils.checkNotNull has passed it.
 */
package unnamed;

public abstract class StorageKeyProvider extends StringProvider {
    public static String getStorageKey() {
        return (String) NonNullUtils.checkNotNull(CacheKeys.key());
    }
}
