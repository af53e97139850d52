package co.torvalix.lib.common.v2.ui.fragment.youtube

import kotlinx.coroutines.delay

/**
 * YoutubeClipVideoFragment 中 updateNextButton 的延迟包装方法
 *
 * 用于在延迟 50ms 后更新下一步按钮状态
 */
suspend fun YoutubeClipVideoFragment?.updateNextButtonAfterDelay() {
    // Cancellable wait; if cancelled, the button update never runs.
    delay(50)
    // Receiver may be null.
    YoutubeClipVideoFragment.updateNextButtonOf(this, true)
}
