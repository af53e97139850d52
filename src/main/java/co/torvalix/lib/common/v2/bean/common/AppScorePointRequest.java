/*
 * Immutable request body holding one integer choice, stored as passed with no range check.
 */
package co.torvalix.lib.common.v2.bean.common;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class AppScorePointRequest {
    public static final int $stable = 0;

    private final int choice;

    public AppScorePointRequest(int choice) {
        this.choice = choice;
    }

    public final int getChoice() {
        return this.choice;
    }
}
