/*
 * Runs the call-apply flow behind a loading indicator. It loads the user's call info, then the
 * apply info, records the returned points, and picks a dialog by price. A zero price opens the
 * apply dialog directly. A positive price opens either a first-time-free sheet or a duration sheet
 * that checks the balance before applying. If either request fails, the loading indicator is
 * dismissed.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.util.BottomDialogUtils
import co.torvalix.lib.common.util.DialogUtils
import co.torvalix.lib.common.v2.config.TorvalixUILanguage
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.CallDurationBottomSheetDialog
import unnamed.AppWebNavigator
import unnamed.Logger2

internal class CallApplyLoadAction(private val model: ChatTeamViewModel) : () -> Unit {
    override fun invoke() {
        model.activity.showLoading()
        // Apply info is fetched only after the user call info succeeds. The free-call sheet reads
        // the captain name and free-call count from userCallInfo, falling back to empty text and
        // 0.
        model.loadUserCallInfo(onSuccess = {
            model.activity.showLoading()
            model.callApplyInfo(onSuccess = { info ->
                model.updatePoints(info.points)
                val price = info.price
                val allowFree = info.allowFree
                if (price == 0) {
                    // A zero price applies for a single unit, with no duration choice.
                    model.showApplyDialog(1, price, info)
                } else if (price > 0) {
                    if (allowFree == 1) {
                        BottomDialogUtils.showFirstTimeFree(
                            model.activity, price, model.teamData.lang,
                            model.userCallInfo.value?.captain?.name ?: "",
                            model.userCallInfo.value?.freeFirstCall ?: 0, {
                                // Accepting the free first call applies one unit with price 0
                                // instead of the real price. Closing the sheet only dismisses
                                // loading.
                                model.showApplyDialog(1, 0, info)
                            }, {
                                model.activity.dismissLoading()
                            })
                    } else {
                        BottomDialogUtils.showCallDuration(
                            model.activity,
                            price.toLong(), model.balanceState,
                            object : CallDurationBottomSheetDialog.CallDurationListener {
                                override fun onTopUpClick() = AppWebNavigator.openInvitePage(
                                    model.activity, TorvalixUILanguage.getUILanguage()
                                )

                                override fun onBalanceClick(dialog: CallDurationBottomSheetDialog) {
                                    model.showRecharge()
                                    dialog.dismiss()
                                }

                                override fun onNextClick(
                                    dialog: CallDurationBottomSheetDialog,
                                    units: Int
                                ) {
                                    // Total cost is price times units, compared with the balance.
                                    // For example, price 30 and 4 units give 120; with a balance
                                    // of 100 this opens the no-point dialog, whose action closes
                                    // this sheet and opens recharge.
                                    if ((price * units) > model.balanceState.value) {
                                        DialogUtils.showNoPointDialog(
                                            model.activity
                                        ) {
                                            dialog.dismiss()
                                            model.showRecharge()
                                        }
                                    } else {
                                        dialog.dismiss()
                                        Logger2.i(model.tag, "units:$units,price:$price")
                                        model.showApplyDialog(units, price, info)
                                    }
                                }

                                override fun onHelpClick() {
                                    AppWebNavigator.openLangHelp(
                                        model.activity,
                                        model.teamData.lang
                                    )
                                }

                                // Closing the duration sheet clears the loading indicator shown
                                // before the requests.
                                override fun onDismiss() {
                                    model.activity.dismissLoading()
                                }
                            })
                    }
                }
            }, onDismissLoading = {
                model.activity.dismissLoading()
            })
        }, onDismissLoading = {
            model.activity.dismissLoading()
        })
    }
}
