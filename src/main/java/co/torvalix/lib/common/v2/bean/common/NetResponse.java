/*
 * Mutable base response holding an error code and a message. Its INetResponse getters return the
 * same two fields as getErrCode and getErrMsg. The defaults are -1 and an empty string until the
 * fields are set or copied.
 */
package co.torvalix.lib.common.v2.bean.common;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public class NetResponse implements INetResponse {
    public static final int $stable = 8;

    private int errCode = -1;

    private String errMsg = "";

    /**
     * Copies only the code and message from another response and leaves every other field of this
     * object untouched.
     */
    public final void localCopyStatus(NetResponse formData) {
        Intrinsics.checkNotNullParameter(formData, "formData");
        this.errCode = formData.errCode;
        this.errMsg = formData.errMsg;
    }

    public final void setErrMsg(String errMsg) {
        Intrinsics.checkNotNullParameter(errMsg, "<set-?>");
        this.errMsg = errMsg;
    }

    public final int getErrCode() {
        return this.errCode;
    }

    public final String getErrMsg() {
        return this.errMsg;
    }

    @Override
    public int getResponseCode() {
        return this.errCode;
    }

    @Override
    public String getResponseMsg() {
        return this.errMsg;
    }

    public final void setErrCode(int errCode) {
        this.errCode = errCode;
    }
}
