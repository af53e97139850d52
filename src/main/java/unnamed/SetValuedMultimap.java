package unnamed;

import java.util.Set;

/**
 * Narrows the multimap views to Set, so the values returned for a key hold no duplicates.
 */
public interface SetValuedMultimap extends KeyValuesMap {
    Set entries();

    Set get(Object key);

    Set removeAll(Object key);

    Set replaceValues(Object key, Iterable values);
}
