/*
 * When a hangup fails, this only hides the loading indicator and leaves call state unchanged.
 */
package co.torvalix.lib.common.v2.viewmodel.message

// 挂断失败后的续接回调。
internal class HangupFailedAction(
    private val viewModel: FullLiveViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.activity.dismissLoading()
    }

}
