package unnamed;

import co.torvalix.lib.common.v2.bean.dialog.ReadAfterHistoryContributeData;
import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.ReadAfterHistoryItemDelegate;

/**
 * The read-after contribution history list: one row type, clicks handed to the page.
 */
public final class ContributeHistoryAdapter extends BaseAdapterHolder {

    public ContributeHistoryAdapter(ReadAfterCallbacks callbacks) {
        getAdapter().register(ReadAfterHistoryContributeData.class, new ReadAfterHistoryItemDelegate(callbacks));
    }
}
