/*
 * Immutable request body carrying one integer action code, stored as passed with no range check.
 */
package co.torvalix.lib.common.v2.bean.common;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class AppActionPointRequest {
    public static final int $stable = 0;

    private final int action;

    public AppActionPointRequest(int action) {
        this.action = action;
    }

    public final int getAction() {
        return this.action;
    }
}
