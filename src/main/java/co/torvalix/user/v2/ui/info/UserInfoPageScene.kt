/*
 * Builds pieces of a user info page in Compose: two icon-and-count boxes and a 60dp row that sums
 * up one read entry. The read row shows a clipped 40dp cover with an optional media badge and the
 * entry text. Below the text it shows either an average rating line, with a reply count and a
 * trophy reward, or a no-rating label. A more icon sits at the end of the row. A tap on the row
 * calls onClickItem, while a long press on the row or a click on the more icon calls onMoreClick,
 * and the reward count reuses UserInfoIconNumberBox.
 */
package co.torvalix.user.v2.ui.info

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.assist.TorvalixDataManage
import co.torvalix.lib.common.v2.bean.user.UserReadAfterNetResponse
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextWithInlineContent
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.util.StringUtils
import co.torvalix.user.v2.R
import unnamed.AppTheme
import unnamed.ColorTokens

/**
 * The modifier goes only to the icon Image, not to the Row, so callers use it to size the icon
 * (the reward call passes 16dp). The count is always drawn, even when it is zero or negative, as
 * text from StringUtils.formatCount in a 10sp bodySmall style.
 */
@Composable
fun UserInfoIconNumberBox(
    iconRId: Int,
    modifier: Modifier = Modifier,
    count: Int,
    countColor: Color = ColorTokens.numberBoxTextColor()
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = painterResource(id = iconRId), contentDescription = "", modifier = modifier)
        Spacer(modifier = Modifier.size(2.dp))
        customText(
            StringUtils.instance.formatCount(count),
            color = countColor,
            textStyle = AppTheme.typography().bodySmall,
            fontSize = 10.sp
        )
    }
}

/**
 * Unlike UserInfoIconNumberBox, the icon width is fixed at 14dp and the text is 11sp. A trailing
 * 18dp spacer keeps a gap when several boxes sit side by side, and it disappears together with the
 * box when the count is hidden.
 */
@Composable
fun UserInfoIconNumberBoxNew(
    iconRId: Int,
    count: Int,
    countColor: Color = ColorTokens.numberBoxNewTextColor()
) {
    // Nothing is shown when there is no count
    if (count <= 0) return
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = iconRId),
            modifier = Modifier.width(14.dp),
            contentDescription = ""
        )
        Spacer(modifier = Modifier.size(2.dp))
        customText(
            StringUtils.instance.formatCount(count),
            color = countColor,
            fontSize = 11.sp
        )
        Spacer(modifier = Modifier.width(18.dp))
    }
}

@Composable
internal fun UserInfoPageReadsRow(
    readsData: UserReadAfterNetResponse,
    onClickItem: () -> Unit,
    onMoreClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .background(ColorTokens.itemBackground)
            .padding(start = 20.dp, end = 20.dp)
            .pointerInput(onClickItem, onMoreClick) {
                // pointerInput is keyed on both callbacks, so the gesture detector restarts with
                // new lambdas when either changes; without these keys it would keep calling the
                // first ones it captured.
                detectTapGestures(
                    onLongPress = { onMoreClick() },
                    onTap = { onClickItem() }
                )
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(5.dp)),
            contentAlignment = Alignment.TopStart
        ) {
            // The cover is drawn first, so the media badge added later in the same Box is layered
            // on top of it.
            userDialogCoverBox(
                readsData.localUserHash,
                readsData.dialogHash,
                readsData.mediaType
            )

            // Kind 10 is audio, 11 is video
            val iconResId = when (readsData.kind) {
                10 -> R.drawable.l10_icon_media_audio_00
                11 -> R.drawable.l10_icon_media_video_00
                else -> -1
            }

            // -1 marks kinds with no badge, so any kind other than 10 or 11 shows only the cover.
            // The badge overrides the Box's TopStart alignment and sits in the bottom-right
            // corner.
            if (iconResId != -1) {
                Image(
                    modifier = Modifier
                        .padding(2.dp)
                        .size(14.dp, 11.dp)
                        .align(Alignment.BottomEnd),
                    painter = painterResource(id = iconResId),
                    contentDescription = ""
                )
            }
        }

        Spacer(modifier = Modifier.size(10.dp))

        // weight(1f) gives the text column all width left after the cover and spacer, which keeps
        // the more icon pinned to the row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // A null text becomes an empty string, so the column keeps its layout instead of
            // failing.
            customText(
                text = readsData.text ?: "",
                textStyle = AppTheme.baseTypography.bodySmall
            )

            // rate is held in tenths: a value of 10 or more means an average of at least 1.0, for
            // example 45 is shown as "4.5". Any rate below 10, including 0, falls to the no-rating
            // label instead.
            if (readsData.rate >= 10) {
                //  Average {average} {reply count text} [trophy icon] {reward}
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val moreText = buildAnnotatedString {
                        append(stringResource(id = R.string.dialog_repeat_label_average))
                        append(" ")
                        // Float division turns tenths into the shown average, for example 37 /
                        // 10.0f gives "3.7".
                        append((readsData.rate / 10.0f).toString())
                        // Two spaces separate the average from the reply wording; with no replies
                        // the text simply ends in these spaces.
                        append("  ")
                        append(
                            when {
                                // A zero or negative reply count adds nothing, so only the average
                                // is shown.
                                readsData.replies <= 0 -> {
                                    ""
                                }

                                readsData.replies == 1 -> {
                                    stringResource(id = R.string.dialog_repeat_reated_s)
                                }

                                // Counts from 2 to 4 use the m1 format and counts of 5 or more use
                                // m2, so each range gets its own wording.
                                readsData.replies < 5 -> {
                                    TorvalixDataManage.formatText(
                                        stringResource(id = R.string.dialog_repeat_reated_m1),
                                        readsData.replies
                                    )
                                }

                                else -> {
                                    // For example, 3 replies are formatted with m1, while 12
                                    // replies use m2.
                                    TorvalixDataManage.formatText(
                                        stringResource(id = R.string.dialog_repeat_reated_m2),
                                        readsData.replies
                                    )
                                }
                            }
                        )
                    }

                    customTextWithInlineContent(
                        text = moreText,
                        color = ColorTokens.secondaryText,
                        fontSize = 11.sp,
                        textStyle = AppTheme.baseTypography.bodySmall
                    )

                    // A null accReward counts as 0, so the trophy box appears only for a positive
                    // reward and never shows a zero count here.
                    if ((readsData.accReward ?: 0) > 0) {
                        Spacer(modifier = Modifier.size(5.dp))
                        UserInfoIconNumberBox(
                            iconRId = R.drawable.l10_icon_event_trophy_00,
                            modifier = Modifier.size(16.dp),
                            count = readsData.accReward ?: 0,
                            countColor = ColorTokens.rewardText
                        )
                    }
                }
            } else {
                customText(
                    text = stringResource(id = R.string.dialog_repeat_reated_none),
                    color = ColorTokens.secondaryText,
                    fontSize = 11.sp,
                    textStyle = AppTheme.baseTypography.bodySmall
                )
            }
        }

        // The more icon has its own click without a ripple. It calls onMoreClick, the same action
        // as a long press anywhere on the row.
        Image(
            modifier = Modifier
                .padding(start = 15.dp, bottom = 5.dp)
                .noneIndicationClickable(
                    onClick = { onMoreClick() }
                ),
            painter = painterResource(id = R.mipmap.more_xxs_gray),
            contentDescription = null
        )
    }
}
