/*
 * Removes read-after data by hash through a ReadAfterManager that is built from the session
 * tracker on first use and then reused. Any Exception thrown while building the manager or
 * removing the data is logged with its stack trace and swallowed, so the caller gets no failure
 * signal.
 */
package co.torvalix.lib.common.v2.repository.dialog;

import android.content.Context;

import co.torvalix.lib.common.v2.AppGlobals;
import co.torvalix.lib.common.v2.repository.common.IDraftReadAfterHolder;

import com.alibaba.android.arouter.facade.annotation.Route;

import unnamed.ChunkedLogger;
import unnamed.ReadAfterManager;

@Route(path = "/v2_dialog/local/draft/read_after/s")
public final class DraftReadAfterRepository implements IDraftReadAfterHolder {

    /**
     * Set lazily by getReadAfterManager; it stays null until the first call to that getter.
     */
    public ReadAfterManager readAfterManager;

    @Override
    public void init(Context context) {
    }

    /**
     * The first call builds the manager, and later calls return the same instance.
     */
    public final ReadAfterManager getReadAfterManager() {
        if (readAfterManager == null) {
            readAfterManager = new ReadAfterManager(AppGlobals.Session.getTracker());
        }
        return readAfterManager;
    }

    @Override
    public void removeReadAfterData(String hash) {
        try {
            ReadAfterManager readAfterManager = getReadAfterManager();
            if (readAfterManager != null) {
                readAfterManager.removeReadAfter(hash);
            }
        } catch (Exception e) {
            // Logs only the exception's string form; the full trace is printed on the next line.
            ChunkedLogger.errorDefaultTag("=======LocalDialogAss.removeReadAfterData:" + e);
            e.printStackTrace();
        }
    }
}
