/*
 * Extends the pos-only check request with an arbitrary non-null params object, kept by reference
 * as given.
 */
package co.torvalix.lib.common.v2.bean.common;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class AppParamsCheckPointRequest extends AppCheckPointRequest {
    public static final int $stable = 8;

    private final Object params;

    public AppParamsCheckPointRequest(String pos, Object params) {
        super(pos);
        // super(pos) has already rejected a null pos, so this repeat check can only pass.
        Intrinsics.checkNotNullParameter(pos, "pos");
        Intrinsics.checkNotNullParameter(params, "params");
        this.params = params;
    }

    public final Object getParams() {
        return this.params;
    }
}
