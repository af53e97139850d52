/*
 * Abstract Callback subclass that only passes a list to its parent constructor.
 */
package unnamed;

import java.util.List;

public abstract class ListBaseAdapter extends Callback {

    public ListBaseAdapter(List list) {
        super(list);
    }
}
