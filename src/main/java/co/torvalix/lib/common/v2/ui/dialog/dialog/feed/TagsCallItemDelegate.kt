/*
 * Shows a feed response's tag list as a titled card with a wrapping row of tag chips. Tapping a
 * chip opens the tag detail page for that tag in the delegate's language. The adapter calls
 * onBindViewHolder, which forwards to bindTags. bindTags either clears the holder's ComposeView or
 * composes the card again for the current item.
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.bean.dialog.FeedNetResponse
import co.torvalix.lib.common.v2.bean.dialog.TagListItemBean
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.compose.TagsItem
import co.torvalix.lib.common.v2.ui.material.customText
import unnamed.AppColors
import unnamed.ComposeRecyclerAdapter

class TagsCallItemDelegate (
    val titleResId: Int,
    val lang: String
) : ComposeRecyclerAdapter<FeedNetResponse>() {

    fun bindTags(holder: ComposeViewHolder, item: FeedNetResponse) {
        // With no tags, the content is set to empty so the view does not keep whatever content it
        // already had.
        if (item.tagList == null || item.tagList!!.isEmpty()) {
            holder.composeView.setContent {}
            return
        }

        // The local val gives the composition lambda a non-null list reference, taken at bind
        // time.
        val list = item.tagList ?: arrayListOf()
        holder.composeView.setContent {
            // The context is read inside the composition because the click handler needs it to
            // open the detail page.
            val context = LocalContext.current

            // The 10dp top padding before background leaves a gap above the card. The 28dp
            // vertical and 21dp horizontal paddings fall inside it.
            Column(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .fillMaxWidth()
                    .background(AppColors.cardBackground())
                    .padding(top = 28.dp, bottom = 28.dp)
                    .padding(horizontal = 21.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The title is resolved from titleResId during composition, so it follows the
                // current resources.
                customText(
                    text = stringResource(titleResId),
                    modifier = Modifier,
                    color = AppColors.primaryText(),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold
                )

                // This space separates the title from the chip row.
                SizeBox(11)

                FlowRow(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {

                    list.forEachIndexed { index, tag ->
                        TagsItem(
                            baseTags = tag,
                            onItemClick = { _: TagListItemBean ->
                                PageUtils.openTagsDetail(context, baseTags = tag, lang = lang)
                            },
                            false,
                            true
                        )
                        // Spacers are placed only between chips, not after the last one. Here the
                        // list always has at least one tag.
                        if (index != list.size - 1) {
                            SizeBox(10)
                        }
                    }
                }
            }
        }
    }

    /**
     * This is the adapter's per-position bind hook; all of the work is done in bindTags.
     */
    override fun onBindViewHolder(holder: ComposeRecyclerAdapter.ComposeViewHolder, item: FeedNetResponse) {
        // Any other holder or item type throws ClassCastException.
        bindTags(holder, item)
    }
}
