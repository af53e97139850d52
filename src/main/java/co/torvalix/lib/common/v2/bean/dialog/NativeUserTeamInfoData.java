/*
 * Simple user response extended with one immutable tid string, set at construction.
 */
package co.torvalix.lib.common.v2.bean.dialog;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse;


@StabilityInferred(parameters = 0)
public final class NativeUserTeamInfoData extends SimpleUserNetResponse {
    public static final int $stable = 0;
    private final String tid;

    public NativeUserTeamInfoData(String hash, String tid) {
        super(hash);
        this.tid = tid;
    }

    /**
     * Default-argument constructor: bit 2 of i turns tid into an empty string, while hash always
     * passes to the parent.
     */
    public NativeUserTeamInfoData(String hash, String tid, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(hash, (i & 2) != 0 ? "" : tid);
    }

    public final String getTid() {
        return this.tid;
    }
}
