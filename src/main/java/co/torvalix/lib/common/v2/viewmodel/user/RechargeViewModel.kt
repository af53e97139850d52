/*
 * Runs a recharge flow: it requests a WeChat pay order, verifies WeChat or Google receipts through
 * the repository, and reports progress via payStatus and payOrder. Each network call first sets
 * payStatus, then replaces it with the outcome. WeChat verification polls: while the server
 * reports state 1, it re-verifies every 5 seconds until the same receipt has been retried three
 * times. When a verification succeeds, the returned points are written to the global user
 * preferences.
 */
package co.torvalix.lib.common.v2.viewmodel.user

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.torvalix.lib.common.config.AppConfig
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.bean.user.RechargePayOrderNetResponse
import co.torvalix.lib.common.v2.bean.user.RechargeResultNetResponse
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import kotlinx.coroutines.delay
import unnamed.RechargeRepository

class RechargeViewModel(private val repository: RechargeRepository) :
    BaseNetViewModel() {

    /**
     * Read once per instance and passed with every pay-order request.
     */
    private val isGlobal = AppConfig.appType == AppConfig.AppType.GLOBAL
    private val payOrder = MutableLiveData<RechargePayOrderNetResponse?>()

    val payOrderLiveData: LiveData<RechargePayOrderNetResponse?>
        get() {
            return payOrder
        }
    private val payStatus = MutableLiveData<ResponseChangeData<Boolean>>()

    val payStatusLiveData: LiveData<ResponseChangeData<Boolean>>
        get() {
            return payStatus
        }

    /**
     * Count of back-to-back verifications of one receipt; consecutive receipts are matched only by
     * hash code, held in lastReceiptHash.
     */
    private var retryCount = 0
    private var lastReceiptHash = 0

    fun requestWeChatPayOrder(productId: String) {
        if (TextUtils.isEmpty(productId)) return
        payStatus.value = makeResponseChangeData(false, true)
        launchNetRequest(
                { repository.getWeChatPayOrder(productId, isGlobal) },
                {
                    payStatus.value = makeResponseChangeData(true, false)
                    // The order is published after the status, so an observer of both sees the
                    // success flag before the order arrives.
                    payOrder.value = it.data
                },
                { _, _ -> payStatus.value = makeResponseChangeData(false, false) }
        )
    }

    fun postPayResponse(success: Boolean) {
        // The payment outcome travels in the response field, not in the two flags.
        payStatus.value = makeResponseChangeData<Boolean>(true, false).apply {
            response = success
        }
    }

    fun verifyWeChatPayOrder(receipt: String) {
        if (TextUtils.isEmpty(receipt)) return

        // Count consecutive verifications of the same receipt
        val itHashCode = receipt.hashCode()
        // Example: the first call counts 0, then each pending reply retries with the same receipt,
        // counting 1, 2, 3; the fourth call's pending reply posts failure.
        if (itHashCode == lastReceiptHash) {
            retryCount++
        } else {
            retryCount = 0
        }
        lastReceiptHash = itHashCode
        // A reply state other than -1, 1 or 2, including missing data mapped to -9, posts nothing
        // further, so this in-progress status remains.
        payStatus.value = makeResponseChangeData(false, true)
        launchNetRequest(
                { repository.verifyWeChatPayOrder(receipt) },
                { it ->
                    when (it.data?.state ?: -9) {
                        -1 -> {
                            postPayResponse(false)
                        }
                        1 -> {
                            if (retryCount >= 3) {
                                postPayResponse(false)
                            } else {

                                waitAndRetryVerify(receipt)
                            }
                        }
                        2 -> {
                            postPayResponse(true)
                            // The success status is posted before the points are stored.
                            updateHolderPoints(it.data)
                        }
                    }

                },
                { _, _ -> postPayResponse(false) }
        )
    }

    fun verifyGooglePayOrder(receipt: String, signature: String, repairFlag: Boolean) {
        launchNetRequest(
                { repository.verifyGooglePayOrder(receipt, signature) },
                {
                    // With repairFlag set, no status is posted, but returned points are still
                    // stored.
                    if (!repairFlag) {
                        postPayResponse(true)
                    }
                    updateHolderPoints(it.data)
                },
                { _, _ ->
                    if (!repairFlag) postPayResponse(false)
                }
        )
    }

    fun resetPayState() {
        // Clears the previous order so observers do not act on it again.
        payOrder.value = null
        payStatus.value = makeResponseChangeData(true, false)
    }

    private fun updateHolderPoints(response: RechargeResultNetResponse?) {
        val userInfo = AppGlobals.userPre
        response?.let {
            userInfo.holderPoints = it.points
        }
    }

    private fun waitAndRetryVerify(receipt: String) =
            launchCoroutineRequest<Boolean>(
                    {
                        // Waits 5000 ms, then the success callback re-enters verification with the
                        // same receipt, raising retryCount.
                        delay(5000)
                        return@launchCoroutineRequest true
                    },
                    {
                        verifyWeChatPayOrder(receipt)
                    }
            )
}
