/*
 * Binds feed items that carry a ranking cell into a Compose view, showing the cell with a display
 * language name and passing its three tap actions to an optional listener.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.ranking

import androidx.compose.ui.platform.LocalContext
import co.torvalix.lib.common.v2.assist.TorvalixDataManage
import co.torvalix.lib.common.v2.bean.dialog.FeedNetResponse
import unnamed.ComposeRecyclerAdapter
import unnamed.ViewCallbacks

class RankingFeedItemDelegate(private val listener: ViewCallbacks?):
    ComposeRecyclerAdapter<FeedNetResponse>() {
    override fun onBindViewHolder(holder: ComposeViewHolder, item: FeedNetResponse) {
        // Items without nativeRanking clear the view's content and return, so nothing is bound for
        // them.
        val cell = item.nativeRanking ?: run {
            holder.composeView.setContent {}
            return
        }
        // With no listener the language text is empty, and each click lambda below does nothing
        // because every one calls through listener?.
        val currentText = listener?.getLang() ?: ""
        item.nativeRanking ?: return
        holder.composeView.setContent {
            val context = LocalContext.current
            // The language name is worked out inside the composition because it needs the Context
            // from LocalContext.
            val pureLanguage = TorvalixDataManage.getLanguageName(context, currentText)
            RankingFeedContentRoot(
                rankingData = cell,
                languageText = pureLanguage,
                onClickRankingPatron = { listener?.openPatronRanking() }, onClickRankingDetail = {
                    listener?.openRankingDetail()
                },
                onClickUser = { userHash, spaceTid ->
                    listener?.onClickUserAvatar(userHash, spaceTid)
                })
        }
    }
}
