/*
 * Supplies Collections.emptySet(), a shared, immutable, empty key set.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class EmptySetProvider implements SetProvider {
    @Override
    public Set getKeys() {
        return Collections.emptySet();
    }
}
