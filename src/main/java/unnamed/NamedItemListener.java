/*
 * Listener that has a name and is told when two item lists change.
 */
package unnamed;

import java.util.List;

public interface NamedItemListener {
    void onItemsChanged(List first, List second);

    String getName();
}
