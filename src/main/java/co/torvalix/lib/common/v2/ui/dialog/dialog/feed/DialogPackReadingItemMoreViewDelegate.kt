/*
 * Shows each Int item as the count tile in the holder's ComposeView and replaces that content on
 * every bind. Tapping calls notifyFeedAction on callback, or does nothing when callback is null.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.feed

import unnamed.ComposeRecyclerAdapter
import unnamed.MediaFeedCallback

class DialogPackReadingItemMoreViewDelegate(private val callback: MediaFeedCallback?) : ComposeRecyclerAdapter<Int>() {

    override fun onBindViewHolder(holder: ComposeRecyclerAdapter.ComposeViewHolder, data: Int) {
        bindContent(holder, data)
    }

    private fun bindContent(holder: ComposeRecyclerAdapter.ComposeViewHolder, count: Int) {
        holder.composeView.setContent {
            DialogPackReadingItemMoreContent(onClick = {
                callback?.notifyFeedAction()
            }, count)
        }
    }
}
