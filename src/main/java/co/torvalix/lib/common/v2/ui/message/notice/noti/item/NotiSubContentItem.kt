/*
 * Renders one row of a notification sub-list in Jetpack Compose: an avatar, a title followed by a
 * relative time, optional body text, a right-hand accessory chosen by the item's accessory type,
 * and a red unread dot. NotiSubContentItem lays out the row and hands the right side to
 * BuildSubRightContent, passing along the same unread MutableState. A follow or thanks tap clears
 * unread at once, then calls the view model's follow or thanks, then read. Only read's callback
 * sets the local accessory state to 1, which swaps the button for a label.
 */
package co.torvalix.lib.common.v2.ui.message.notice.noti.item

import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.CommentTextShowHelper
import co.torvalix.lib.common.v2.bean.message.NotiGroupsItemsItem
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextWithInlineContent
import co.torvalix.lib.common.v2.ui.material.TorvalixCircleImage
import co.torvalix.lib.common.v2.ui.material.TorvalixRoundedImage
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.util.StringUtils
import co.torvalix.lib.common.v2.viewmodel.message.NotiSubViewModel

import unnamed.AppColors
import unnamed.AppUrls

/**
 * The caller owns unread, and reading unread.value here makes the row recompose when
 * BuildSubRightContent changes it.
 */
@Composable
fun NotiSubContentItem(
    data: NotiGroupsItemsItem,
    unread: MutableState<Boolean>,
    onItemClick: (NotiGroupsItemsItem) -> Unit,
    viewModel: NotiSubViewModel
) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(vertical = 13.dp)
            .noneIndicationClickable {
                // A tap anywhere on the row passes the whole item to the caller; the avatar has
                // its own click handler.
                onItemClick(data)
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(16.dp))
        TorvalixCircleImage(
            netUri = AppUrls.getSharedFileUrl(data.imgThumb ?: ""),
            modifier = Modifier
                .size(45.dp)
                .noneIndicationClickable {
                    // The avatar tap calls openFinalInfo only when opponentHash is non-null and
                    // non-empty; otherwise it does nothing, so the non-null assertion below cannot
                    // throw.
                    if (!TextUtils.isEmpty(data.opponentHash)) {
                        PageUtils.openFinalInfo(data.opponentHash!!)
                    }
                }
        )
        Spacer(modifier = Modifier.width(8.dp))
        // weight(1f) lets the text column take all width left after the fixed-size avatar,
        // accessory, dot and spacers.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title keeps the SemiBold primary style given below, while two spaces and the
            // relative time get a secondary colour at normal weight, so a title "A" renders as "A
            // " plus the time.
            val annotatedText = buildAnnotatedString {
                append(data.title)
                withStyle(style = SpanStyle(color = AppColors.secondaryTextColor(), fontWeight = FontWeight.Normal)) {
                    append("  ")
                    append(StringUtils.formatRelativeTime(LocalContext.current, data.timestamp))
                }
            }
            // With maxLines at 9999 the title is in practice never truncated.
            customTextWithInlineContent(
                text = annotatedText,
                color = AppColors.primaryTextColor(),
                maxLines = 9999,
                fontWeight = FontWeight.SemiBold
            )

            // The body is shown only for non-null, non-empty content. toString() keeps the
            // converted text but drops any span styling it carried.
            if (!TextUtils.isEmpty(data.content)) {
                customText(
                    text = CommentTextShowHelper.convertCommentSpanText(data.content!!).toString(),
                    color = AppColors.secondaryTextColor(),
                    maxLines = 9999
                )
            }

        }
        Spacer(modifier = Modifier.width(8.dp))
        BuildSubRightContent(data, viewModel, unread)
        Spacer(modifier = Modifier.width(6.dp))
        // This 4dp red dot disappears as soon as a follow or thanks tap sets unread to false,
        // before any network result arrives.
        if (unread.value) {
            Surface(
                modifier = Modifier
                    .size(4.dp),
                shape = CircleShape,
                color = Color.Red
            ) {}
        }
        Spacer(modifier = Modifier.width(10.dp))

    }

}

/**
 * Draws nothing when accessory is null. Type 1 shows an image, 2 a follow button or label, 3 a
 * thanks button or label, and any other type nothing.
 */
@Composable
fun BuildSubRightContent(
    data: NotiGroupsItemsItem,
    viewModel: NotiSubViewModel,
    unread: MutableState<Boolean>
) {
    data.accessory?.let { accessory ->
        val type = accessory.type
        // Keyed on data, so a different item object resets this to its accessory.state. Later
        // local changes are never written back to the accessory.
        val state = remember(data) { mutableStateOf(accessory.state) }
        when (type) {
            1 -> {
                // A type 1 accessory without imgThumb leaves the right side empty.
                accessory.imgThumb?.let {
                    TorvalixRoundedImage(
                        netUri = AppUrls.getSharedFileUrl(it),
                        radius = 14F,
                        modifier = Modifier
                            .clip(RoundedCornerShape(7))
                            .size(45.dp)
                    )
                }
            }

            2 -> {
                // The null check is redundant because null != 0 already holds. Only state 0 shows
                // the button, while null, 1 or any other value shows the label.
                if (state.value == null || state.value != 0) {
                    customText(text = stringResource(id = R.string.noti_label_eachfollowing), fontSize = 13.sp, color = AppColors.labelTextColor())
                } else {

                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(7.dp))
                            .background(AppColors.accentColor())
                            .height(35.dp)
                            .padding(horizontal = 16.dp, vertical = 0.dp)
                            .noneIndicationClickable {
                                // With no opponentHash the tap is ignored and unread is left
                                // unchanged.
                                data.opponentHash?.let { hash ->
                                    unread.value = false
                                    // The calls are nested so that read runs only after follow's
                                    // callback, and the label appears only after read's callback.
                                    // If either callback never runs, the dot stays hidden but the
                                    // button remains.
                                    viewModel.follow(hash) {
                                        viewModel.read(data.hash) {
                                            state.value = 1
                                        }
                                    }
                                }
                            },
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = R.mipmap.common_plus_s_white),
                            contentDescription = "",
                            modifier = Modifier
                                .size(12.dp)
                        )
                        customText(
                            text = stringResource(R.string.noti_label_follow),
                            fontSize = 15.sp,
                            color = AppColors.onAccentColor()
                        )
                    }
                }
            }

            3 -> {
                // The same rule as type 2 applies: only state 0 offers the thanks button.
                if (state.value == null || state.value != 0) {
                    customText(
                        text = stringResource(id = R.string.noti_label_reacted),
                        fontSize = 13.sp,
                        color = AppColors.labelTextColor()
                    )
                } else {
                    // This is an outlined button with a 5dp radius and an icon only, unlike the
                    // filled follow button that has text.
                    Row(
                        modifier = Modifier
                            .border(BorderStroke(1.dp, AppColors.accentColor()), RoundedCornerShape(5.dp))
                            .background(AppColors.onAccentColor())
                            .height(35.dp)
                            .padding(horizontal = 12.dp, vertical = 0.dp)
                            .noneIndicationClickable {
                                data.opponentHash?.let { hash ->
                                    unread.value = false
                                    // A null item hash is sent to thanks as an empty string but is
                                    // passed unchanged to read.
                                    viewModel.thanks(data.hash ?: "", hash) {
                                        viewModel.read(data.hash) { state.value = 1 }
                                    }
                                }
                            },
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = R.mipmap.hand_like_xs_purple),
                            contentDescription = "",
                            modifier = Modifier
                                .size(12.dp)
                        )
                    }
                }
            }
            else -> {
                // Unknown accessory types render nothing.
                Unit
            }
        }
    }
}
