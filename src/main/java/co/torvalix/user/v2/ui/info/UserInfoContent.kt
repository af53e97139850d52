package co.torvalix.user.v2.ui.info

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.UserStatusNetResponse
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import unnamed.AppColors

// Follow and chat buttons for another user's page, or an edit button for the own page.
@Composable
fun FollowTalkMessage(
    selfFlag: Boolean,
    userStatusState: State<UserStatusNetResponse?>,
    action: UserInfoCallback,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        if (!selfFlag) {
            val status = userStatusState.value
            // Three states, with a null status counting as not following: not following shows plus
            // and follow text, following one way shows a check and following text, mutual shows
            // the arrow with no text.
            val iconRId =
                if (!(status?.localSelfFollowedStatus() == true)) R.mipmap.common_plus_s_white else {
                    if (!(status?.localTargetFollowedStatus() == true)) R.mipmap.common_check_s_white else R.mipmap.common_arrow_mutual_s_white
                }
            val textRId =
                if (!(status?.localSelfFollowedStatus() == true)) R.string.mypage_btn_follow else {
                    // -1 marks the mutual state as icon-only, which UserInfoActionButton checks
                    // with textRId > 0.
                    if (!(status?.localTargetFollowedStatus() == true)) R.string.mypage_btn_following else -1
                }
            UserInfoActionButton(
                iconRId = iconRId,
                textRId = textRId,
                modifier = Modifier
                    .clip(RoundedCornerShape(7.dp))
                    .background(AppColors.primary())
                    .noneIndicationClickable { action.hideLoading() }
            )
            Spacer(modifier = Modifier.size(10.dp))
            // Chat looks enabled only once a status is loaded and allows chat, so a null status
            // keeps the disabled background and half opacity.
            val allowFlag = status?.localAllowChat() == true
            UserInfoActionButton(
                iconRId = R.mipmap.common_bubble_s_white,
                textRId = -1,
                modifier = Modifier
                    .clip(RoundedCornerShape(7.dp))
                    .background(if (allowFlag) AppColors.enabledBackground() else AppColors.disabledBackground())
                    .noneIndicationClickable { action.onRefresh() },
                enableFlag = allowFlag
            )
        } else UserInfoActionButton(
            iconRId = R.mipmap.common_edit_s_white,
            textRId = R.string.ui_edit,
            modifier = Modifier
                .clip(RoundedCornerShape(7.dp))
                .background(AppColors.primary())
                .noneIndicationClickable { action.onRetry() }
        )
    }
}

@Composable
fun UserInfoActionButton(
    @DrawableRes iconRId: Int,
    @StringRes textRId: Int,
    modifier: Modifier,
    alphaProgress: Float = 1f,
    enableFlag: Boolean = true
) {
    Row(
        modifier = modifier
            .heightIn(35.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A disabled button is shown at no more than half opacity.
        Image(
            painter = painterResource(id = iconRId),
            contentDescription = "",
            modifier = Modifier
                .alpha(if (alphaProgress < 0.5f || enableFlag) alphaProgress else 0.5f)
                .sizeIn(13.dp, 13.dp)
        )
        // Any non-positive id skips both the spacer and the text, leaving the icon centred alone.
        if (textRId > 0) {
            Spacer(modifier = Modifier.size(6.dp))
            // The text uses the icon's alpha rule, so both fade together; disabled at 0.8 gives
            // 0.5, at 0.3 stays 0.3.
            customText(
                text = stringResource(id = textRId),
                color = AppColors.textColor(),
                modifier = Modifier.alpha(if (alphaProgress < 0.5f || enableFlag) alphaProgress else 0.5f)
            )
        }
    }
}
