/*
 * Declares the call that injects dependencies into a ReadAfterHistoryListActivity instance.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.ReadAfterHistoryListActivity;

public interface ReadAfterHistoryListComponent {
    void injectReadAfterHistoryListActivity(ReadAfterHistoryListActivity readAfterHistoryListActivity);
}
