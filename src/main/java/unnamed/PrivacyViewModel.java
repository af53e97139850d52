/*
 * Keeps the privacy choices offered to the user as pairs of a privacy code and a string resource
 * id. They sit in a Compose snapshot list so that observing UI updates when the list changes.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.lifecycle.ViewModel;

import co.torvalix.lib.common.v2.AppGlobals;
import co.torvalix.lib.common.v2.R;

import kotlin.Pair;

public final class PrivacyViewModel extends ViewModel {

    public SnapshotStateList<Pair<Integer, Integer>> privacyOptions = SnapshotStateKt.mutableStateListOf();
    public static final int STABILITY = 8;

    public final void loadPrivacyOptions() {
        // Cleared first so that calling this again rebuilds the list instead of appending
        // duplicates. Code 1 appears only when the session user is a captain.
        this.privacyOptions.clear();
        this.privacyOptions.add(new Pair<>(0, Integer.valueOf(R.string.pop_privacy_label_public)));
        if (AppGlobals.Session.getUserPre().isCaptain()) {
            this.privacyOptions.add(new Pair<>(1, Integer.valueOf(R.string.pop_privacy_label_mycrew)));
        }
        this.privacyOptions.add(new Pair<>(9, Integer.valueOf(R.string.pop_privacy_label_me)));
    }

    public final SnapshotStateList<Pair<Integer, Integer>> getPrivacyOptions() {
        return this.privacyOptions;
    }
}
