/*
 * Fails fast when a map entry would have a null key or value.
 */
package unnamed;

import java.util.Objects;

public abstract class NullCheckUtils {
    /**
     * check if both key and value are not null
     */
    public static void checkEntry(Object entryKey, Object entryValue) {
        // The key is checked first, so when both are null the message reports the null key.
        if (entryKey == null) {
            Objects.toString(entryValue);
            throw new NullPointerException("null key in entry: null=" + entryValue);
        } else if (entryValue == null) {
            throw new NullPointerException("null value in entry: " + entryKey + "=null");
        }
    }
}
