/*
 * Request body carrying a page string and a pos string, both required and fixed after
 * construction. The class is open, so subclasses may add fields on top of these two.
 */
package co.torvalix.lib.common.v2.bean.common;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public class AppCheckPagePointRequest {
    public static final int $stable = 0;

    private final String page;

    private final String pos;

    public AppCheckPagePointRequest(String page, String pos) {
        // A null page or pos throws here, before either field is assigned.
        Intrinsics.checkNotNullParameter(page, "page");
        Intrinsics.checkNotNullParameter(pos, "pos");
        this.page = page;
        this.pos = pos;
    }

    public final String getPage() {
        return this.page;
    }

    public final String getPos() {
        return this.pos;
    }
}
