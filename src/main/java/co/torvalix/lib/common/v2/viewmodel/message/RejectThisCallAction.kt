/*
 * Stops ringing and vibration and hides loading, then branches on the view model's role.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.enums.CaptainCallRole
import unnamed.CaptainRingVibrateUtil

// 本地拒绝当前通话。
internal class RejectThisCallAction(
    private val viewModel: FullLiveViewModel
) : () -> Unit {

    override fun invoke() {
        CaptainRingVibrateUtil.INSTANCE.stopRingAndVibrate(viewModel.activity)
        viewModel.activity.dismissLoading()
        // A Captain finishes the captain call; any other role removes this call's wait-list entry
        // by hash, then resets and exits.
        when (viewModel.userRole) {
            CaptainCallRole.Captain -> {
                viewModel.finishCaptainCall()
            }

            else -> {
                // callBean.value must be non-null here, or the !! operator throws.
                viewModel.removeWaitListItem(viewModel.callBean.value!!.hash)
                viewModel.resetCallAndExit()
            }
        }
    }

}
