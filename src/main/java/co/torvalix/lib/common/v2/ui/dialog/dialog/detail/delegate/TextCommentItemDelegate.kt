/*
 * Renders a text comment in a dialog detail list as a Compose card inside the shared compose item
 * layout. createBinding inflates that layout, and onBindViewHolder sets content on its compose
 * view. The content is the same DialogDetailComment header used by other entries, then a row
 * holding the commenter's optional round avatar and the comment body converted by
 * CommentTextShowHelper. A tap anywhere on the card calls the listener with "text". Unlike the
 * empty entry, there is no separate inner tap target.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail.delegate

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.assist.CommentTextShowHelper
import co.torvalix.lib.common.v2.bean.dialog.CommentText
import co.torvalix.lib.common.v2.databinding.M12ItemDialogComposeBinding
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.dialog.dialog.detail.delegate.compose.DialogDetailComment
import co.torvalix.lib.common.v2.ui.material.customTextWithInlineContent
import co.torvalix.lib.common.v2.ui.material.TorvalixNetImage
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable

import unnamed.AppColors
import unnamed.BaseBindingAdapter
import unnamed.AppUrls
import unnamed.TransStyleAction

/**
 * 文本评论
 */
class TextCommentItemDelegate(private val listener: TransStyleAction?) :
    BaseBindingAdapter<CommentText, M12ItemDialogComposeBinding>() {
    override fun onBindViewHolder(
        holder: BaseBindingAdapter.BannerViewHolder<M12ItemDialogComposeBinding>,
        item: CommentText
    ) {
        holder.binding.cvMidc.setContent {
            // The page background under the 11dp top padding shows as a separator strip before the
            // item background starts.
            Column(
                Modifier.fillMaxWidth().background(AppColors.pageBackground()).padding(top = 11.dp)
                    .background(AppColors.itemBackground())
                    .padding(horizontal = 21.dp, vertical = 31.dp)
                    .noneIndicationClickable { listener?.onFormChanged("text") },
                Arrangement.Top,
                Alignment.Start,
            ) {
                DialogDetailComment(item.number, item.creator?.imgThumb ?: "", item.creatorTitle)
                SizeBox(13)
                Row(
                    Modifier, Arrangement.Start, Alignment.Top
                ) {
                    // TextUtils.isEmpty is true for both null and "", so the avatar and its 5dp
                    // gap are skipped when there is no thumbnail. The !! on the next line only
                    // runs after a non-empty read.
                    if (!TextUtils.isEmpty(item.commenter?.imgThumb)) {
                        TorvalixNetImage(AppUrls.getSharedFileUrl(item.commenter?.imgThumb!!), Modifier.size(20.dp).clip(CircleShape))
                        SizeBox(5)
                    }
                    // The converted comment text is appended into an annotated string so it can be
                    // passed to the inline-content text composable.
                    customTextWithInlineContent(buildAnnotatedString {
                        append(CommentTextShowHelper.convertCommentSpanText(item.commentContent))
                    }, color = AppColors.contentColor(), fontSize = 15.sp
                    )
                }
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): M12ItemDialogComposeBinding {
        // The item view is not attached here; the list attaches it when the holder is used.
        return M12ItemDialogComposeBinding.inflate(inflater, group, false)
    }
}
