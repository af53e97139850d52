/*
 * Referral entry extending UserInfoNetResponse with a mutable state int; the hash goes to the
 * parent and must be non-null.
 */
package co.torvalix.lib.common.v2.bean.user;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse;


@StabilityInferred(parameters = 0)
public final class UserReferralNetResponse extends UserInfoNetResponse {
    public static final int $stable = 8;

    private int state;

    public UserReferralNetResponse() {
        // Mask 3 sets both bits, so the 0 and null given here are replaced: state becomes -1 and
        // hash becomes "".
        this(0, null, 3, null);
    }

    public UserReferralNetResponse(int state, String hash, int mask, DefaultConstructorMarker marker) {
        // Bit 1 alone, as in mask 1, defaults only state to -1 and keeps the given hash.
        this((mask & 1) != 0 ? -1 : state, (mask & 2) != 0 ? "" : hash);
    }

    public UserReferralNetResponse(int state, String hash) {
        super(hash);
        Intrinsics.checkNotNullParameter(hash, "hash");
        this.state = state;
    }

    public final int getState() {
        return this.state;
    }

    public final void setState(int state) {
        this.state = state;
    }
}
