@file:JvmName("UserInfoContentKt")

package co.torvalix.user.v2.ui.info

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import unnamed.AppTheme
import unnamed.ColorTokens

@Composable
fun UserInfoCoverTipContent(
    selfFlag: Boolean,
    coverTypeState: State<Int?>,
    coverFoldState: MutableState<Boolean>,
    onClickCoverTip: () -> Unit
) {
    // Any tap in this area folds the cover, and nothing here sets it back to false, so the tip
    // stays hidden once folded.
    Box(
        modifier = Modifier.fillMaxSize().noneIndicationClickable { coverFoldState.value = true },
        contentAlignment = Alignment.TopEnd
    ) {
        // 커버영역이 접히지 않은 경우
        if (!coverFoldState.value) {
            // A 52dp strip at the top with the chip pinned to its bottom-right corner.
            Box(
                modifier = Modifier.fillMaxWidth().height(52.dp),
                contentAlignment = Alignment.BottomEnd
            ) {
                // Types 0 and 1 share the location label and 2 uses the cover image label; null or
                // any other value gives an empty label, which is still drawn when selfFlag is set.
                val text = when (coverTypeState.value) {
                    0, 1 -> stringResource(R.string.mypage_btn_location)
                    2 -> stringResource(R.string.mypage_btn_coverimg)
                    else -> ""
                }
                //커버정보 버튼
                if (selfFlag) {
                    // Padding before the background is outer margin (15dp right, 10dp bottom) and
                    // padding after it is the chip's inner spacing, so only the inner area is
                    // tinted and tappable.
                    customText(
                        text,
                        Modifier.padding(
                            start = 0.dp,
                            end = 15.dp,
                            bottom = 10.dp
                        ).background(ColorTokens.labelBackground(), RoundedCornerShape(7.dp))
                            .padding(start = 10.dp, end = 10.dp, top = 3.dp, bottom = 3.dp)
                            .noneIndicationClickable { onClickCoverTip() },
                        textColor = ColorTokens.labelText(),
                        fontSize = 10.sp,
                        textStyle = AppTheme.typography().bodySmall
                    )
                }
            }
        }
    }
}

@Composable
fun UserInfoDetailBindBox(
    backColor: Color,
    @DrawableRes bindIconRId: Int?,
    @StringRes bindTextRId: Int,
    onClickBind: () -> Unit,
    showUserInputFlag: Boolean = false,
    onClickInput: () -> Unit = {}
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        customText(
            stringResource(R.string.guide_info_disc_mypage), textAlign = TextAlign.Center,
            fontSize = 15.sp, textStyle = AppTheme.typography().bodyLarge
        )
        Spacer(modifier = Modifier.size(20.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .background(backColor, RoundedCornerShape(13.dp))
                .noneIndicationClickable { onClickBind() },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // With no icon the label sits alone, centred in the row.
            if (bindIconRId != null) {
                Image(
                    painter = painterResource(bindIconRId), contentDescription = "",
                    modifier = Modifier.padding(start = 0.dp, end = 15.dp).size(17.dp)
                )
            }
            customText(stringResource(bindTextRId), textColor = ColorTokens.labelText(), fontSize = 15.sp, textStyle = AppTheme.typography().bodyLarge)
        }
        // The input link and its 10dp gap appear only when requested, which is off by default.
        if (showUserInputFlag) {
            Spacer(modifier = Modifier.size(10.dp))
            customText(stringResource(R.string.guide_info_btn_myinfo), Modifier.noneIndicationClickable { onClickInput() }, fontSize = 11.sp, textStyle = AppTheme.typography().bodySmall)
        }
    }
}
