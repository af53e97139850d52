package unnamed;

import java.util.List;

/**
 * Result of a permission request (PermissionRequester): the permissions granted, with whether all were
 * granted; and, when some were refused, the refused ones, with whether they may not be asked again.
 */
public interface DialogListener {
    default void onItemsChecked(List<String> list, boolean flag) {
    }

    void onItemsSelected(List<String> list, boolean flag);
}
