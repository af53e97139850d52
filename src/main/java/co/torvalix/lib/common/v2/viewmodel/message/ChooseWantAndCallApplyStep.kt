/*
 * Runs one combined wish-and-call step as a VoidAction. It shows loading and sends the request
 * through the view model's launchNetRequest. On success it dismisses loading and subtracts the
 * call fee from the locally held points. If the response carries a call hash, it records a
 * WaitList entry with updateWaitList and then calls the captain with that hash.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.message.WaitList
import unnamed.VoidAction

class ChooseWantAndCallApplyStep(
    private val model: ChatTeamViewModel,
    private val wishId: Int,
    private val wishMsg: String,
    private val privacy: Int,
    private val units: Int,
    private val price: Int
) : VoidAction {
    override fun invoke() {
        model.activity.showLoading()
        // Only a successBlock is passed, so the loading dismissal, the point deduction and the
        // wait-list update happen only on the success path.
        model.launchNetRequest(
            requestBlock = { model.chooseWantAndCallApplyRequest(wishId, wishMsg, privacy, units, price) },
            successBlock = {
                model.activity.dismissLoading()
                val overallCallFee = units * price
                if (overallCallFee > 0) {
                    // deduct the call fee from the locally held points
                    AppGlobals.userPre.holderPoints =
                        AppGlobals.userPre.holderPoints - overallCallFee
                }
                it.data?.callHash?.let { wishAndCallHash ->
                    val callInfo =
                        WaitList(
                            wishAndCallHash,
                            AppGlobals.userPre.selfUserData,
                            units,
                            wishId,
                            wishMsg,
                            0,
                            model.rtcInitInfoState.value?.agoraUserId ?: 0,
                            0,
                            model._amICrew.value ?: 0,
                            price,
                            privacy,
                            0,
                            System.currentTimeMillis() / 1000
                        )
                    // The entry is built from the returned hash, the current user's data, the
                    // request values, the RTC user id or 0, the crew flag or 0, and the current
                    // time in whole seconds; it is stored before callCaptain runs.
                    model.updateWaitList(callInfo)
                    // Runs only when callHash is present, and the points were already deducted
                    // either way.
                    model.callCaptain(wishAndCallHash)
                }
            })
    }
}
