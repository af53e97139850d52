package unnamed;

import java.util.List;

/**
 * Callbacks that hand over a list of items together with a flag.
 */
public interface DialogListener {
    void onItemsChecked(List list, boolean flag);

    void onItemsSelected(List list, boolean flag);
}
