package co.torvalix.user.v2.ui.info

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.UserStatusNetResponse
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextWithInlineContent
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import unnamed.AppTypography
import unnamed.FollowCountColor
import unnamed.FollowLabelColor
import unnamed.TipActionTextColor
import unnamed.TipTextBackgroundColor

// region Tip Box
// Tip row: close button, optional icon, tip text and a clickable action label.
@Composable
fun UserInfoDetailTipBox(
    @DrawableRes tipIconRId: Int?,
    tipText: String,
    tipActionTextRId: Int,
    onClickAction: () -> Unit,
    onClickClose: () -> Unit
) {
    val tipShape = RoundedCornerShape(6.dp)
    val tipBackgroundColor = Color(0xFFFFF7EA)
    val tipTextBackgroudColor = TipTextBackgroundColor
    val tipActionTextColor = TipActionTextColor
    // The top padding comes before background, so the 10dp gap stays outside the tinted rounded
    // shape. The later 5dp padding insets the children inside it.
    Row(
        modifier = Modifier
            .padding(top = 10.dp)
            .fillMaxWidth()
            .heightIn(min = 40.dp)
            .background(tipBackgroundColor, tipShape)
            .padding(5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The drawn icon is 10dp (30 − 2 × 10), centred in a 30dp box, because padding after size
        // shrinks the content inward.
        Image(
            painter = painterResource(R.drawable.l10_icon_close_01),
            contentDescription = "",
            modifier = Modifier
                .size(30.dp)
                .padding(10.dp)
                .noneIndicationClickable(onClick = onClickClose)
        )
        // With no icon id, nothing is drawn here and the text starts right after the close button.
        if (tipIconRId != null) {
            Image(
                painter = painterResource(tipIconRId),
                contentDescription = "",
                modifier = Modifier
                    .padding(end = 5.dp)
                    .size(25.dp)
            )
        }
        // weight(1f) gives the text all width left after the icons and the action label, so the
        // label stays at the end. Long tips wrap to at most 5 lines.
        customText(
            text = tipText,
            modifier = Modifier.weight(1f),
            maxLines = 5,
            fontSize = 11.sp,
            style = AppTypography.bodySmall
        )
        // The outer padding leaves a margin around the tinted chip. The inner 5dp/4dp padding,
        // applied after background, spaces the text inside the chip.
        customText(
            text = stringResource(tipActionTextRId),
            modifier = Modifier
                .padding(top = 5.dp, end = 10.dp)
                .background(tipTextBackgroudColor, RoundedCornerShape(3.dp))
                .padding(start = 5.dp, top = 4.dp, end = 5.dp, bottom = 4.dp)
                .noneIndicationClickable(onClick = onClickAction),
            color = tipActionTextColor,
            fontSize = 11.sp,
            style = AppTypography.bodySmall
        )
    }
}
// endregion

// region Follow Box
// Follower and following counts; a missing status or count shows 0.
@Composable
fun UserInfoFollowBox(
    userStatusState: State<UserStatusNetResponse?>,
    modifier: Modifier = Modifier,
    onClickFollowerList: () -> Unit,
    onClickFollowingList: () -> Unit
) {
    val followLabelColor = FollowLabelColor
    val followCountColor = FollowCountColor
    val followSubTextStyle = AppTypography.bodyMedium
    Row(modifier = modifier) {
        val followersText = buildAnnotatedString {
            append(stringResource(R.string.mypage_label_followers))
            append(" ")
            // Only the count takes 15sp bold; the label before it keeps the 11sp text style.
            withStyle(SpanStyle(color = followCountColor, fontSize = 15.sp, fontWeight = FontWeight.Bold)) {
                // Reading userStatusState.value during composition makes this row recompose
                // whenever the status changes.
                append((userStatusState.value?.followed ?: 0).toString())
            }
        }
        customTextWithInlineContent(
            text = followersText,
            modifier = Modifier.noneIndicationClickable(onClick = onClickFollowerList),
            color = followLabelColor,
            fontSize = 11.sp,
            style = followSubTextStyle
        )
        Spacer(Modifier.size(10.dp))
        val followingText = buildAnnotatedString {
            append(stringResource(R.string.mypage_label_following))
            append(" ")
            withStyle(SpanStyle(color = followCountColor, fontSize = 15.sp, fontWeight = FontWeight.Bold)) {
                append((userStatusState.value?.following ?: 0).toString())
            }
        }
        customTextWithInlineContent(
            text = followingText,
            modifier = Modifier.noneIndicationClickable(onClick = onClickFollowingList),
            color = followLabelColor,
            fontSize = 11.sp,
            style = followSubTextStyle
        )
    }
}
// endregion
