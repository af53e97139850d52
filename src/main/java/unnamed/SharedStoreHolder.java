/*
 * Creates one SharedStore on the first getStore call and returns that same store afterwards.
 */
package unnamed;

public class SharedStoreHolder {
    public static final SharedStoreHolder INSTANCE = new SharedStoreHolder();
    public SharedStore store;

    public SharedStore getStore() {
        if (store == null) {
            store = new SharedStore();
        }
        return store;
    }
}
