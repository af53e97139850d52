/*
 * Response preset through the inherited setters to errCode -1 and a fixed network-failure message.
 */
package co.torvalix.lib.common.v2.bean.common;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class ErrorNetResponse extends NetResponse {
    public static final int $stable = 0;

    public ErrorNetResponse() {
        setErrCode(-1);
        setErrMsg("Network request failed");
    }
}
