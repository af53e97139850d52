/*
 * Abstract base for account-binding requests, holding a mutable mode int that defaults to 0 and a
 * udid string that starts empty.
 */
package co.torvalix.lib.common.v2.bean.user;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.internal.StabilityInferred;


@StabilityInferred(parameters = 0)
public abstract class BindAccountRequest {
    public static final int $stable = 8;
    private int mode;

    private String udid = "";
    public final int getMode() {
        return this.mode;
    }
    public final String getUdid() {
        return this.udid;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Rejects null, so getUdid never returns null.
     */
    public final void setUdid(String udid) {
        Intrinsics.checkNotNullParameter(udid, "<set-?>");
        this.udid = udid;
    }
}
