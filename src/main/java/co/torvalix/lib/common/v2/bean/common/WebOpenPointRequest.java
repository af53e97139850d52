/*
 * Immutable request body holding one url string. A null url throws at construction, before the
 * field is set.
 */
package co.torvalix.lib.common.v2.bean.common;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class WebOpenPointRequest {
    public static final int $stable = 0;

    private final String url;

    public WebOpenPointRequest(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    public final String getUrl() {
        return this.url;
    }
}
