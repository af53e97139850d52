/*
 * Immutable carrier for one integer switch value, set at construction and read back through its
 * getter.
 */
package co.torvalix.lib.common.v2.bean.dialog;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class DetailTransSwitchPoint {
    public static final int $stable = 0;

    private final int tran_switch;

    public DetailTransSwitchPoint(int tran_switch) {
        this.tran_switch = tran_switch;
    }

    public final int getTran_switch() {
        return tran_switch;
    }
}
