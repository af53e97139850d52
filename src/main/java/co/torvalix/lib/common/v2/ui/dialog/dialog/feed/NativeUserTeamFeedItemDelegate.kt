package co.torvalix.lib.common.v2.ui.dialog.dialog.feed

import co.torvalix.lib.common.v2.bean.dialog.FeedNetResponse
import unnamed.ComposeRecyclerAdapter
import unnamed.NativeUserTeamListener

class NativeUserTeamFeedItemDelegate constructor(
    private val listener: NativeUserTeamListener?,
) : ComposeRecyclerAdapter<FeedNetResponse>() {

    override fun onBindViewHolder(holder: ComposeRecyclerAdapter.ComposeViewHolder, item: FeedNetResponse) {
        // Items without a user list clear the view's content and return, so nothing is bound for them.
        if (item.nativeUsers == null) {
            holder.composeView.setContent {}
            return
        }
        holder.composeView.setContent {
            // The list is read again on each composition; a missing list shows as empty.
            NativeUserTeamListContent(item.nativeUsers ?: ArrayList()) {
                // The listener is optional; with none, a selected user is ignored.
                if (listener == null) return@NativeUserTeamListContent
                listener.onUserTeamInfo(it)
            }
        }
    }

}
