/*
 * Registers FeedNetResponse items on the inherited adapter with three delegates and picks one for
 * each item by its kind value, so one list can show different row types.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.feed

import co.torvalix.lib.common.v2.bean.dialog.FeedNetResponse
import unnamed.BaseAdapterHolder
import unnamed.DialogPackFeedAdapter
import unnamed.FeedDialogView
import unnamed.IssueFeedDelegate

/**
 * feed 列表类型注册
 */
internal class IssueDialogAdapterHolder(feedDialogView: FeedDialogView) : BaseAdapterHolder() {
    /**
     * Runs once when the holder is built, and feedDialogView reaches only the pack delegate.
     */
    init {
        // Each class the linker returns is one of the three instances passed to `to`, so a new
        // kind needs both lists changed together.
        adapter.register(FeedNetResponse::class.java)
            .to(
                IssueFeedDelegate(),
                DialogPackFeedAdapter(feedDialogView),
                DefaultFeedItemDelegate()
            )
            .withKotlinClassLinker { _, bean ->
                when (bean.kind) {
                    // Kind 11 uses the pack delegate and 41 the issue delegate; every other kind
                    // falls to DefaultFeedItemDelegate.
                    11 -> {
                        return@withKotlinClassLinker DialogPackFeedAdapter::class
                    }
                    41 -> {
                        return@withKotlinClassLinker IssueFeedDelegate::class
                    }
                    else -> {
                        // For example, kind 12 lands here.
                        return@withKotlinClassLinker DefaultFeedItemDelegate::class
                    }
                }
            }
    }
}
