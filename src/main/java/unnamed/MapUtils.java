/*
 * Map lookup that fails on absent keys.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.NoSuchElementException;

public abstract class MapUtils {
    public static final Object getOrFail(Map<?, ? extends Object> map, Object obj) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        Object o = map.get(obj);
        // containsKey is checked only when the value is null, so a key mapped to null returns null
        // instead of throwing; for example, {a=null} gives null for a and throws for b.
        if (o == null && !map.containsKey(obj)) {
            throw new NoSuchElementException("Key " + obj + " is missing in the map.");
        }
        return o;
    }
}
