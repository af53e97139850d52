/*
 * A no-argument callback that hides the view model's activity loading indicator.
 */
package co.torvalix.lib.common.v2.viewmodel.message

// 标记通话已接听失败后取消等待态。
internal class DismissLoadingAction(
    private val viewModel: FullLiveViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.activity.dismissLoading()
    }

}
