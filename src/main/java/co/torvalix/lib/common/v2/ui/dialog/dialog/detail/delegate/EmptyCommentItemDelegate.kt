/*
 * Renders the empty-comment entry of a dialog detail list as a Compose card hosted inside a
 * view-binding list item. createBinding inflates the shared compose item layout, and
 * onBindViewHolder fills its compose view with two parts: a header from DialogDetailComment, and a
 * bordered prompt row showing the new-comment string. The card and the prompt row each pass taps
 * to the optional listener, using different form keys. With a null listener, the safe calls do
 * nothing.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.EmptyComment
import co.torvalix.lib.common.v2.databinding.M12ItemDialogComposeBinding
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.dialog.dialog.detail.delegate.compose.DialogDetailComment
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable

import unnamed.AppColors
import unnamed.BaseBindingAdapter
import unnamed.TransStyleAction

/**
 * 空评论
 */
class EmptyCommentItemDelegate(private val listener: TransStyleAction?) :
    BaseBindingAdapter<EmptyComment, M12ItemDialogComposeBinding>() {
    override fun onBindViewHolder(
        holder: BaseBindingAdapter.BannerViewHolder<M12ItemDialogComposeBinding>,
        item: EmptyComment
    ) {
        holder.binding.cvMidc.setContent {
            // Modifier order matters here. The page background is drawn first, and the 11dp top
            // padding leaves that colour showing as a strip above the item background, which
            // separates this entry from the one before it.
            Column(
                Modifier.fillMaxWidth().background(AppColors.pageBackground())
                    .padding(top = 11.dp).background(AppColors.itemBackground())
                    .padding(horizontal = 21.dp, vertical = 31.dp).noneIndicationClickable {
                        listener?.onFormChanged("empty")
                    },
                Arrangement.Top,
                Alignment.Start,
            ) {
                // A missing creator falls back to an empty thumbnail string rather than null.
                DialogDetailComment(item.number, item.creator?.imgThumb ?: "", item.creatorTitle)
                SizeBox(13)
                Row(
                    Modifier.fillMaxWidth()
                        .border(1.dp, AppColors.borderColor(), RoundedCornerShape(9.dp))
                        .background(AppColors.bubbleBackground(), RoundedCornerShape(9.dp))
                        .padding(horizontal = 14.dp, vertical = 6.dp).noneIndicationClickable {
                            // The prompt row reports "empty-input" while the card reports "empty",
                            // so the listener can tell the two targets apart.
                            listener?.onFormChanged("empty-input")
                        },
                    Arrangement.Start,
                    Alignment.Top,
                ) {
                    customTextFromResource(R.string.comments_newcomment,
                        color = AppColors.titleColor(),fontSize = 17.sp)
                }
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): M12ItemDialogComposeBinding {
        // attachToParent is false because the list attaches the item view itself.
        return M12ItemDialogComposeBinding.inflate(inflater, group, false)
    }
}
