/*
 * User summary that adds a mutable diamonds count on top of the base user fields. The count starts
 * at 0, and the hash stays required and fixed.
 */
package co.torvalix.lib.common.v2.bean.common;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class SimplePatronsUserNetResponse extends SimpleUserNetResponse {
    public static final int $stable;

    private int diamonds;

    static {
        $stable = 8;
    }

    public SimplePatronsUserNetResponse(String userHash) {
        super(userHash);
        // A null userHash is already rejected by the superclass constructor, before this check
        // runs.
        Intrinsics.checkNotNullParameter(userHash, "userHash");
    }

    public final int getDiamonds() {
        return this.diamonds;
    }

    public final void setDiamonds(int diamonds) {
        this.diamonds = diamonds;
    }
}
