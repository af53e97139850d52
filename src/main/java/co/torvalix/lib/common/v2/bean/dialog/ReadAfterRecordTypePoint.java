/*
 * Immutable carrier for one integer type value, set at construction and read through its getter.
 */
package co.torvalix.lib.common.v2.bean.dialog;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class ReadAfterRecordTypePoint {
    public static final int $stable = 0;
    private final int type;

    public ReadAfterRecordTypePoint(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }
}
