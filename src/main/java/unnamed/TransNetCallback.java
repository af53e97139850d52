/*
 * Receives TransNetData results and progress given as totalRead against totalSize, alongside
 * AccountActionHost.
 */
package unnamed;

import co.torvalix.lib.common.v2.bean.dialog.TransNetData;

public interface TransNetCallback extends AccountActionHost {
    void onTransNetData(TransNetData transNetData);

    void onProgress(long totalSize, long totalRead);
}
