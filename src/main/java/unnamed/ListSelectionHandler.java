/*
 * Callback base class that receives a changed list together with a selected flag.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ListSelectionHandler {
    public abstract void onSelectionChanged(ArrayList arrayList, boolean selected);
}
