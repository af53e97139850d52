/*
 * Immutable request body pairing a non-null route string with an integer from value. The
 * constructor takes the route first, and a null route throws before either field is set.
 */
package co.torvalix.lib.common.v2.bean.common;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class WebEventPointRequest {
    public static final int $stable = 0;

    private final int from;

    private final String route;

    public WebEventPointRequest(String route, int from) {
        Intrinsics.checkNotNullParameter(route, "route");
        this.route = route;
        this.from = from;
    }

    public final int getFrom() {
        return this.from;
    }

    public final String getRoute() {
        return this.route;
    }
}
