/*
 * Success callback for text translation that forwards the returned text to onSuccess, or calls
 * onFailed when the response has no usable text.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import android.text.TextUtils
import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.message.TransTextNetResponse

private class TransTextOnSuccess(
    private val onSuccess: (String) -> Unit,
    private val onFailed: () -> Unit
) : (NetDataResponse<TransTextNetResponse>) -> Unit {
    override fun invoke(netResponse: NetDataResponse<TransTextNetResponse>) {
        // TextUtils.isEmpty is true for null and for "", so a missing data object, null text or
        // empty text all go to onFailed.
        if (!TextUtils.isEmpty(
                netResponse.data?.text
            )
        ) {
            onSuccess.invoke(netResponse.data?.text!!)
        } else {
            onFailed.invoke()
        }
    }
}
