/*
 * Reward dialog result callback. It logs the returned count and adds it to the row's patron count;
 * for example, 3 plus a result of 2 gives 5.
 */
package co.torvalix.user.v2.ui.info

import androidx.compose.runtime.MutableState

import co.torvalix.lib.common.v2.bean.common.LocalPresentActionData

import unnamed.ChunkedLogger

/**
 * 赠送弹窗回调 -> 累加本地 patron 计数
 */
internal class UserFeedRowPatronCountUpdate(
    private val patronCount: MutableState<Int>
) : (LocalPresentActionData) -> Unit {
    override fun invoke(data: LocalPresentActionData) {
        ChunkedLogger.error("UserFeedScene", "data.presentResultCount ${data.presentResultCount}")
        patronCount.value += data.presentResultCount
    }
}
