/*
 * Multimap variant whose entries, lookups, removals and replacements return sets.
 */
package unnamed;

import com.google.common.collect.Multimap;
import java.util.Set;

public interface SetValuedMultimap extends Multimap {
    Set entries();

    Set get(Object key);

    Set removeAll(Object key);

    Set replaceValues(Object key, Iterable values);
}
