/*
 * Draws a square video card: a rounded player, with a transparent tap layer, the topic, a like and
 * gift row and a mute button stacked over it. All counters, the liked flag, the player control and
 * the mute flag are MutableState objects owned by the caller. This code only reads their values,
 * and recomposes when the caller changes them. The like tap hands the liked-flag and like-count
 * state objects back to the caller so the caller can update them in place. Every other tap is
 * forwarded through a plain callback.
 */
package co.torvalix.lib.common.components.viedeo

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.media.material.TorvalixMediaPlayerContent
import co.torvalix.lib.common.media.material.MediaActionControl
import co.torvalix.lib.common.v2.bean.media.LocalMediaPlayerData
import co.torvalix.lib.common.v2.bean.user.UserDialogFeedData
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.theme.badgeGradientColors
import co.torvalix.lib.common.v2.util.StringUtils
import co.torvalix.user.v2.R
import co.torvalix.user.v2.ui.info.feed.TopicView
import co.torvalix.user.v2.ui.info.MuteFlagWeight
import unnamed.countTextColor

/**
 * The caller must supply and update every state. selfFlag only changes the like icon's width, from
 * 31 dp to 18 dp.
 */
@Composable
internal fun DialogVideoBox(
    patronCount: MutableState<Int>,
    likeCount: MutableState<Int>,
    likedByMe: MutableState<Int>,
    mediaPlayerControl: MutableState<MediaActionControl>,
    playerData: LocalMediaPlayerData,
    muteFlag: MutableState<Boolean>,
    dialogData: UserDialogFeedData,
    onClickOpenPublish: () -> Unit,
    onClickTopTags: () -> Unit,
    onClickLike: (MutableState<Int>, MutableState<Int>) -> Unit,
    onClickPatron: () -> Unit,
    onMuteClick: () -> Unit,
    selfFlag: Boolean
) {
    // Box draws its children in order, so later children sit on top. The transparent Surface must
    // stay after the player and before the overlays. Moved earlier, the video would cover it.
    // Moved later, it would swallow taps meant for the topic, the like and gift row and the mute
    // button.
    Box(modifier = Modifier.fillMaxSize()) {
        // 视频播放器内容 (z=1)
        Surface(
            modifier = Modifier
                .clip(RoundedCornerShape(11.dp))
                .aspectRatio(1f)
        ) {
            // The player reads mediaPlayerControl.value and muteFlag.value here, so it recomposes
            // whenever the caller replaces either value.
            TorvalixMediaPlayerContent(
                mediaPlayerControl.value,
                playerData,
                muteFlag.value,
            )
        }
        // 透明点击层 (z=2)
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clickable(
                    onClick = onClickOpenPublish
                ),
            color = Color.Transparent,
        ) {

        }
        // 顶部话题 (z=2)
        TopicView(
            dialogData.topic,
            onClickTopTags,
        )
        // 喜欢数据(底部) (z=2)
        Row(
            modifier = Modifier
                .padding(start = 15.dp, end = 15.dp, bottom = 17.dp)
                .align(Alignment.BottomStart),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 喜欢图标
            Image(
                painter = painterResource(
                    if (likedByMe.value == 1)
                        R.mipmap.m12_icon_liked_red_bg else
                        R.mipmap.m12_icon_liked_unlike_white_border
                ),
                contentDescription = "",
                modifier = Modifier
                    .width(if (selfFlag) 18.dp else 31.dp)
                    .noneIndicationClickable {
                        // The state objects themselves are passed, not their values, so the
                        // handler can write a new liked flag and count. When likedByMe.value
                        // becomes 1, the red icon appears on the next recomposition; any other
                        // value shows the bordered icon.
                        onClickLike(
                            likedByMe,
                            likeCount
                        )
                    }
            )
            // The like badge is shown only for a positive count. With likeCount at 0, only the
            // icon is drawn.
            if (likeCount.value > 0) {
                // The badge text is the raw count passed through StringUtils.formatCount, drawn on
                // a vertical gradient.
                customText(
                    StringUtils.instance.formatCount(likeCount.value),
                    Modifier
                        .background(
                            Brush.verticalGradient(
                                colors = badgeGradientColors()
                            )
                        )
                        .padding(2.dp),
                    countTextColor,
                    fontSize = 13.sp
                )
            }
            // The spacer, the gift icon and its badge form one tap target for onClickPatron. It
            // uses the standard clickable modifier, unlike the like icon's
            // noneIndicationClickable.
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.clickable {
                    // Only the callback is invoked here; patronCount itself is left for the caller
                    // to change.
                    onClickPatron()
                }
            ) {
                // This gap separates the gift group from the like badge. Because it sits inside
                // the clickable row, tapping the gap also triggers onClickPatron.
                Spacer(modifier = Modifier.width(11.dp))

                // 礼物图标
                Image(
                    painter = painterResource(if (patronCount.value > 0) R.drawable.m12_icon_gift_01 else R.drawable.m12_icon_gift_00),
                    contentDescription = null,
                    modifier = Modifier
                        .width(45.dp)
                        .height(35.dp)
                        .padding(14.dp, 3.dp, 3.dp, 3.dp)
                        .clip(CircleShape)
                )
                // The same positive-count test picks gift_01 and shows the badge; a count of 0
                // shows gift_00 alone. For example, patronCount 3 gives the gift_01 icon plus a
                // badge.
                if (patronCount.value > 0) {
                    // This badge matches the like badge except that its gradient runs horizontally
                    // instead of vertically.
                    customText(
                        StringUtils.instance.formatCount(patronCount.value),
                        Modifier
                            .background(
                                Brush.horizontalGradient(
                                    colors = badgeGradientColors()
                                )
                            )
                            .padding(2.dp),
                        countTextColor,
                        fontSize = 13.sp
                    )
                }
            }
        }
        // 静音按钮 (z=2)
        MuteFlagWeight(
            muteFlag,
            Modifier.align(Alignment.BottomEnd),
            onMuteClick
        )

    }
}
