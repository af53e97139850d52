/*
 * Open request body holding one required, non-null pos string. AppParamsCheckPointRequest extends
 * it to attach extra params.
 */
package co.torvalix.lib.common.v2.bean.common;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public class AppCheckPointRequest {
    public static final int $stable = 0;

    private final String pos;

    public AppCheckPointRequest(String pos) {
        Intrinsics.checkNotNullParameter(pos, "pos");
        this.pos = pos;
    }

    public final String getPos() {
        return this.pos;
    }
}
