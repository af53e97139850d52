package unnamed;

import co.torvalix.lib.common.v2.bean.dialog.ReadAfterShareMessageNetData;

/**
 * The screen behind the share-text list: says which row is chosen and takes the row taps.
 */
public interface ReadAfterShareListener {
    boolean isCurrentIndex(int index);

    void onItemClick(int index, ReadAfterShareMessageNetData data);
}
