package unnamed;

import co.torvalix.lib.common.v2.bean.dialog.ReadAfterShareMessageNetData;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of share texts on the share-end screen, one ReadAfterShareMessageAdapter row each.
 */
public final class ReadAfterShareAdapter extends BaseAdapterHolder {

    public ReadAfterShareAdapter(ReadAfterShareListener listener) {
        getAdapter().register(ReadAfterShareMessageNetData.class, new ReadAfterShareMessageAdapter(listener));
    }

    /** Takes the row out of the shown list; the list that was handed to setItems keeps it. */
    public final void removeItem(int index) {
        List<Object> items = new ArrayList<>(getAdapter().getItems());
        items.remove(index);
        getAdapter().setItems(items);
        getAdapter().notifyItemRemoved(index);
    }

    /** Rebinds the rows, so each asks the listener again whether it is the chosen one. */
    public final void clearSelection() {
        notifyDataChanged();
    }
}
