/*
 * Immutable request body pairing a url string with a NoticeActionData action. Both are required
 * non-null, and a null for either throws before any field is assigned. The action object is kept
 * by reference exactly as passed.
 */
package co.torvalix.lib.common.v2.bean.common;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class WebJsActionPointRequest {
    public static final int $stable = 8;

    private final NoticeActionData action;

    private final String url;

    public WebJsActionPointRequest(String url, NoticeActionData action) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(action, "action");
        this.url = url;
        this.action = action;
    }

    public final NoticeActionData getAction() {
        return this.action;
    }

    public final String getUrl() {
        return this.url;
    }
}
