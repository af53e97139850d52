/*
 * User response that also records an integer machine marker, stored as given and read either raw
 * or as a boolean.
 */
package co.torvalix.lib.common.v2.bean.dialog;

import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse;

@StabilityInferred(parameters = 0)
public final class DialogSentenceTransCreatorData extends UserInfoNetResponse {
    public static final int $stable = 0;
    private final int isMachine;

    public DialogSentenceTransCreatorData(String hash, int isMachine) {
        super(hash);
        this.isMachine = isMachine;
    }

    public final int isMachine() {
        return this.isMachine;
    }

    /**
     * True only for exactly 1; 0, 2 or a negative value all give false.
     */
    public final boolean localMachineStatus() {
        return this.isMachine == 1;
    }
}
