package unnamed;

import android.content.SharedPreferences;

/** The local read-after drafts, one entry per dialog hash in the given store (AppGlobals.tracker). */
public final class ReadAfterManager {

    private final SharedPreferences tracker;

    public ReadAfterManager(SharedPreferences tracker) {
        this.tracker = tracker;
    }

    public void removeReadAfter(String hash) {
        tracker.edit().remove(hash).apply();
    }
}
