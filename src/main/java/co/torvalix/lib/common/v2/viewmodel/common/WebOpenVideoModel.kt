/*
 * Submits a purchase receipt for verification and polls until the server stops reporting it as
 * waiting. It then runs the caller's callback, stores the VIP level in user preferences and posts
 * an event.
 */
package co.torvalix.lib.common.v2.viewmodel.common

import co.torvalix.lib.common.v2.AppGlobals
import java.util.Timer
import java.util.TimerTask
import unnamed.EventBusPoster
import unnamed.PurchaseVerifier
import unnamed.VoidAction

class WebOpenVideoModel(mRepository: PurchaseVerifier) : BaseNetViewModel()  {

    private val repository: PurchaseVerifier = mRepository


    /**
     * 提交google订单号
     */
    fun userVipValidate(chanel: Int, receipt: String = "", type: String = "", googleOrderId: String = "", onSuccess: VoidAction) {
        launchNetRequest({ repository.verifyPurchase(chanel, receipt, type, googleOrderId) },
                {
                    it.data?.let { resp ->
                        if (resp.waiting == 1) {
                            // still pending: check again after one second
                            Timer().schedule(object : TimerTask() {
                                override fun run() {
                                    // Retries with identical arguments; each pending reply creates
                                    // a new Timer, and polling continues as long as waiting equals
                                    // 1.
                                    userVipValidate(chanel, receipt, type, googleOrderId, onSuccess)
                                }
                            }, 1000L)
                        } else {
                            onSuccess()
                            AppGlobals.userPre.vip = resp.vip
                            // The event carries true for any vip value above 0, e.g. a vip of 0
                            // gives false.
                            EventBusPoster.INSTANCE.postAlipaySigned(resp.vip > 0)
                        }
                    }
                })
    }
}
