package co.torvalix.lib.common.v2.ui.dialog.dialog.feed

import androidx.compose.runtime.remember

import co.torvalix.lib.common.v2.bean.dialog.FeedNetResponse
import co.torvalix.lib.common.v2.viewmodel.dialog.FeedMainViewModel

import unnamed.BitmapDecoder
import unnamed.ComposeRecyclerAdapter
import unnamed.LangProvider

/**
 * 队长召唤 item：在 ComposeView 中渲染队长列表卡片，
 * [FeedMainViewModel.latestFeedUpdate] 变化时：
 *  - 拷贝当前列表 → 覆写对应队长的字段 → 替换到列表中对应位置。
 */
class CaptainCallItemDelegate(
    private val langSource: LangProvider?,
    val mMainModel: FeedMainViewModel,
) : ComposeRecyclerAdapter() {

    override fun onBindViewHolder(holder: ComposeViewHolder, item: FeedNetResponse) {
        val captains = item.captains ?: return
        if (captains.isEmpty()) return
        val lang = langSource?.lang.orEmpty()
        holder.composeView.setContent {
            val update = mMainModel.latestFeedUpdate
            // The list is rebuilt only when latestFeedUpdate changes; with no update the captains
            // are shown as they are.
            val list = remember(update) {
                val oldMsg = update
                if (oldMsg == null) {
                    return@remember captains
                }
                // Only the list is copied. The captain entries are the same objects, so the field
                // writes below also change item.captains.
                val mutableList = captains.toMutableList()
                val captain =
                    mutableList.find { it.captain?.hash == oldMsg.captainHash }
                if (captain != null) {
                    oldMsg.waitings?.let { captain.waitings = it.toInt() }
                    oldMsg.price?.let { captain.price = it.toInt() }
                    // 不为空的时候刷新
                    oldMsg.imgCaptain?.takeIf { it.isNotEmpty() }?.let {
                        captain.captain?.imgThumb = it
                        captain.imgbCaptain = null
                        captain.imgbCaptain2 = null
                    }
                    oldMsg.imgCaller?.takeIf { it.isNotEmpty() }?.let {
                        captain.caller?.imgThumb = it
                        captain.imgbCaller = null
                        captain.imgbCaller2 = null
                    }
                    // This runs after the URL step, so when both arrive together the decoded
                    // bitmap wins and imgThumb becomes "".
                    oldMsg.imgbCaptain?.takeIf { it.isNotEmpty() }?.let {
                        // imgb 与 imgb2 交替存放新图片，另一个置空
                        val val1 = BitmapDecoder.decode(it)
                        // Slots alternate: if imgbCaptain is null, the new bitmap goes there. On
                        // the next update it moves to imgbCaptain2 and imgbCaptain is cleared.
                        if (captain.imgbCaptain == null) {
                            captain.imgbCaptain = val1
                            captain.imgbCaptain2 = null
                        } else {
                            captain.imgbCaptain2 = val1
                            captain.imgbCaptain = null
                        }
                        // 将网络图片置空
                        captain.captain?.imgThumb = ""
                    }
                    oldMsg.imgbCaller?.takeIf { it.isNotEmpty() }?.let {
                        // imgb 与 imgb2 交替存放新图片，另一个置空
                        val val1 = BitmapDecoder.decode(it)
                        if (captain.imgbCaller == null) {
                            captain.imgbCaller = val1
                            captain.imgbCaller2 = null
                        } else {
                            captain.imgbCaller2 = val1
                            captain.imgbCaller = null
                        }
                        // 将网络图片置空
                        captain.caller?.imgThumb = ""
                    }

                    // The index comes from the same predicate that found captain, so it is never
                    // -1 here.
                    val index =
                        mutableList.indexOfFirst { it.captain?.hash == oldMsg.captainHash }
                    mutableList[index] = captain
                }
                mutableList
            }

            showCaptainListContent(list, lang)
        }
    }
}
