/*
 * Shows a list of tag beans as a card that holds a wrapping row of tag chips, composed into a
 * RecyclerView holder's ComposeView. The adapter calls onBindViewHolder, which passes the holder
 * and list to bindTags. bindTags composes the content again on every bind. A chip click goes to
 * the optional SentenceClickListener.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.v2.bean.dialog.TagListItemBean
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.compose.TagsItem
import unnamed.AppColors
import unnamed.ComposeRecyclerAdapter
import unnamed.SentenceClickListener

class DialogTagsItemDelegate (
    private val titleResId: Int,
    val listener: SentenceClickListener?
) : ComposeRecyclerAdapter<ArrayList<TagListItemBean>>() {

    fun bindTags(holder: ComposeViewHolder, item: ArrayList<TagListItemBean>) {
        // Each bind replaces the previous composition, so a recycled holder shows only the current
        // list.
        holder.composeView.setContent {
            val context = LocalContext.current

            // Modifier order matters here. The 1dp padding before background leaves a strip of the
            // parent's colour above the card. The paddings after background sit inside the card.
            Column(
                modifier = Modifier
                    .padding(top = 1.dp)
                    .fillMaxWidth()
                    .background(AppColors.cardBackground())
                    .padding(top = 24.dp, bottom = 24.dp)
                    .padding(horizontal = 21.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                FlowRow(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {

                    item.forEachIndexed { index, tag ->
                        TagsItem(
                            baseTags = tag,
                            onItemClick = { _: TagListItemBean ->
                                listener?.onTagClick(tag)
                            },
                            false,
                            true
                        )
                        // Spacers go only between chips. With three tags, they follow indexes 0
                        // and 1. An empty list still draws the padded card with no chips.
                        if (index != item.size - 1) {
                            SizeBox(10)
                        }
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ComposeRecyclerAdapter.ComposeViewHolder, item: ArrayList<TagListItemBean>) {
        bindTags(holder, item)
    }
}
