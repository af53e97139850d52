/*
 * Defers the markCallReady request until it is invoked, using the call hash, ring time and
 * receiver flag captured at construction.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.v2.bean.message.CallBean

// 标记通话接听成功。
internal class MarkCallReadyAction(
    private val callBean: CallBean,
    private val viewModel: FullLiveViewModel,
    private val ringAt: Long,
    private val isReceiver: Int
) : () -> Unit {

    override fun invoke() {
        // On success nothing happens; on failure only the loading indicator is hidden.
        viewModel.markCallReady(
            callBean.hash,
            ringAt,
            isReceiver,
            EmptyReadyAction,
            DismissLoadingAction(viewModel)
        )
    }

}
