/*
 * Binds each CommentVideo item to a RecyclerView row whose layout holds a Compose view, and draws
 * the whole comment card in Compose. createBinding inflates the row binding, and onBindViewHolder
 * passes each holder and item to bindComment, which calls setContent on the binding's cvMidc view.
 * The card has a creator header from DialogDetailComment, an optional round thumbnail and a 77dp
 * preview box. The box stacks the commenter image with a dark overlay, a camera icon, an audio
 * waveform and a reaction badge. Tapping the card reports "video" to the optional callback.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail.delegate

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.CommentVideo
import co.torvalix.lib.common.v2.databinding.M12ItemDialogComposeBinding
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.dialog.dialog.detail.delegate.compose.DialogDetailComment
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.TorvalixNetImage
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import unnamed.AppColors
import unnamed.BaseBindingAdapter
import unnamed.ComposeAudioProgressView
import unnamed.AppUrls
import unnamed.TransStyleAction

/**
 * The callback may be null; in that case taps on the card are ignored.
 */
class VideoCommentItemDelegate(private val callback: TransStyleAction?) :
    BaseBindingAdapter<CommentVideo, M12ItemDialogComposeBinding>() {
    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?,
    ): M12ItemDialogComposeBinding {
        // The group is passed only so layout params resolve. RecyclerView adds the row itself, so
        // the inflated view must not be attached to the group here.
        return M12ItemDialogComposeBinding.inflate(inflater, group, false)
    }

    /**
     * Each bind calls setContent again, which replaces the previous composition with one built
     * from the new item. A recycled row therefore shows nothing left over from the item it held
     * before.
     */
    fun bindComment(holder: BannerViewHolder<M12ItemDialogComposeBinding>, item: CommentVideo) {
        holder.binding.cvMidc.setContent {
            // Modifier order matters here. The separator background fills the full area, and the
            // 11dp top padding leaves a separator-coloured strip above the card. The surface
            // background then covers the rest. Modifiers after the 21dp/31dp padding act only on
            // the inner content, so the clickable area excludes that padding.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.separatorColor())
                    .padding(top = 11.dp)
                    .background(AppColors.surfaceColor())
                    .padding(horizontal = 21.dp, vertical = 31.dp)
                    .noneIndicationClickable {
                        // The same literal "video" is sent for every item; nothing from the item
                        // itself is passed.
                        callback?.onFormChanged("video")
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null creator gives an empty thumbnail string rather than null.
                DialogDetailComment(
                    count = item.number,
                    creatorImageThumb = item.creator?.imgThumb ?: "",
                    title = item.creatorTitle
                )
                SizeBox(13)
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // TextUtils.isEmpty is true for both null and "", so the thumbnail and its
                    // 5-unit spacer appear together or not at all.
                    if (!TextUtils.isEmpty(item.imgThumb)) {
                        TorvalixNetImage(
                            netUri = AppUrls.getSharedFileUrl(item.imgThumb),
                            modifier = Modifier
                                .size(20.dp)
                                .clip(CircleShape),
                            contentScale = ContentScale.FillWidth
                        )
                        SizeBox(5)
                    }
                    // The box is fixed at 77dp high and clipped to rounded corners. Its children
                    // are drawn in declaration order, so later ones sit on top of the image.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(7.dp))
                            .fillMaxWidth()
                            .height(77.dp), contentAlignment = Alignment.TopStart
                    ) {
                        // The check passes only when commenter and its imgThumb are both non-null
                        // and non-empty, which the !! assertions below depend on.
                        if (!TextUtils.isEmpty(item.commenter?.imgThumb)) {
                            TorvalixNetImage(
                                netUri = AppUrls.getSharedFileUrl(item.commenter!!.imgThumb!!),
                                modifier = Modifier
                                    .fillMaxSize()
                                    .clip(RoundedCornerShape(7.dp)),
                                contentScale = ContentScale.FillWidth
                            )
                            // The overlay is drawn only over an image, so cards without a
                            // commenter image show no tint.
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(AppColors.imageOverlayColor())
                            )
                        }
                        // Only items whose kind equals 11 get the camera icon in the top-left
                        // corner, offset 10dp from the start and 8dp from the top.
                        if (item.kind == 11) {
                            Image(
                                painter = painterResource(id = R.mipmap.camera_xxxs_white_80),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(start = 10.dp, top = 8.dp)
                                    .size(width = 16.dp, height = 13.dp)
                            )
                        }
                        // The waveform is centred vertically in the box and always drawn with
                        // progress 0. This is a static preview, not playback state.
                        if (item.waveform.isNotEmpty()) {
                            ComposeAudioProgressView(
                                waveData = item.waveform,
                                progress = 0,
                                progressColor = AppColors.waveformColor(),
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .fillMaxWidth()
                                    .height(30.dp)
                            )
                        }
                        // Total of all reaction counts shown in the badge
                        val scoreCount = item.reactions?.run {
                            // With pron 2, cute 0, voice 1, funny 0 and oscar 0 the total is 3.
                            // Null reactions give 0, which hides the badge.
                            pron + cute + voice + funny + oscar
                        } ?: 0
                        // The badge appears only when the summed count is positive.
                        if (scoreCount > 0) {
                            // No background sits between the two paddings, so they simply add up.
                            // The badge content sits 15dp from the end and 11dp from the bottom of
                            // the box.
                            Row(
                                modifier = Modifier
                                    .align(Alignment.BottomEnd)
                                    .padding(end = 10.dp, bottom = 8.dp)
                                    .padding(horizontal = 5.dp, vertical = 3.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Each icon is shown on its own when its count is positive, always
                                // in the order pron, cute, voice, funny, oscar. The icons show
                                // which reaction types occurred, not how many of each.
                                if ((item.reactions?.pron ?: 0) > 0) {
                                    Image(
                                        painter = painterResource(id = R.mipmap.feedback_pronunciation_xxs_round),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .padding(start = 3.dp)
                                            .size(20.dp),
                                    )
                                }
                                if ((item.reactions?.cute ?: 0) > 0) {
                                    Image(
                                        painter = painterResource(id = R.mipmap.feedback_cute_xxs_round),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .padding(start = 3.dp)
                                            .size(20.dp),
                                    )
                                }
                                if ((item.reactions?.voice ?: 0) > 0) {
                                    Image(
                                        painter = painterResource(id = R.mipmap.feedback_voice_xxs_round),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .padding(start = 3.dp)
                                            .size(20.dp),
                                    )
                                }
                                if ((item.reactions?.funny ?: 0) > 0) {
                                    Image(
                                        painter = painterResource(id = R.mipmap.feedback_funny_xxs_round),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .padding(start = 3.dp)
                                            .size(20.dp),
                                    )
                                }
                                // The oscar count is paired with the feedback_expressive icon.
                                if ((item.reactions?.oscar ?: 0) > 0) {
                                    Image(
                                        painter = painterResource(id = R.mipmap.feedback_expressive_xxs_round),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .padding(start = 3.dp)
                                            .size(20.dp)
                                    )
                                }
                                // The fixed 3-unit spacer separates the last shown icon from the
                                // number.
                                SizeBox(3)
                                // The number is the summed total from scoreCount, not any single
                                // reaction's count. It is drawn in the surface colour over the
                                // box.
                                customText(
                                    text = scoreCount.toString(),
                                    color = AppColors.surfaceColor(),
                                    fontSize = 13.sp
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Binding does no work of its own and forwards straight to bindComment.
     */
    override fun onBindViewHolder(holder: BannerViewHolder<M12ItemDialogComposeBinding>, item: CommentVideo) {
        bindComment(holder, item)
    }
}
