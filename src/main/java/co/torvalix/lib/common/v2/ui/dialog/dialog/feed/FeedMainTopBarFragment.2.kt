package co.torvalix.lib.common.v2.ui.dialog.dialog.feed

import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.ChallengeTextNetResponse
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.dialog.FeedMainViewModel

/**
 * Feed提示内容
 */
@Composable
fun ChallengeTipContent(
    onClickChallenge: VoidAction,
    dataViewModel: FeedMainViewModel = viewModel(),
    onClockClick: VoidAction
) {
    val mode by dataViewModel.loadingState
    // Nothing is drawn while loadingState is false.
    if (!mode) return
    val liveData by dataViewModel.challengeData.observeAsState()
    val data = liveData
    // The bar is hidden only when both header and tail are absent; with one present the row still
    // renders and the other slot stays empty.
    if (data?.header == null && data?.tail == null) return
    Row(
        modifier = Modifier
            .background(AppTheme.colors().surface)
            .padding(horizontal = 14.dp, vertical = 10.dp)
            .noneIndicationClickable {
                onClickChallenge()
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.m12_icon_challenge_00),
            contentDescription = "",
            modifier = Modifier.size(15.dp)
        )
        SizeBox(space = 8)
        ChallengeTipTextContent(data?.header)
        SizeBox(space = 3)
        ChallengeTipTextContent(data?.tail)
        Spacer(
            modifier = Modifier
                .weight(1f)
        )
        // Padding comes after the click modifier, so the whole 15dp is the touch area while the
        // icon draws at 10dp.
        Image(
            painter = painterResource(id = R.mipmap.common_pop_close_gray),
            contentDescription = "",
            modifier = Modifier
                .size(15.dp)
                .noneIndicationClickable {
                    onClockClick()
                }
                .padding(2.5.dp)
        )
    }
}
@Composable
fun ChallengeTipTextContent(
    data: ChallengeTextNetResponse?
) {
    if (data == null) return
    val text = data.title
    val color = parseColor(data.color)
    // Only a bold value of exactly 1 gives bold; any other value is normal weight.
    val fontWeight = if (data.bold == 1) FontWeight.Bold else FontWeight.Normal
    customText(
        text = text,
        color = color,
        style = AppTheme.typography().bodySmall,
        fontSize = 13.sp,
        fontWeight = fontWeight
    )
}

fun parseColor(color: String?): Color {
    // A null or empty string falls back to the theme default colour.
    return if (TextUtils.isEmpty(color)) {
        AppTheme.colors().default
    } else {
        // The string is read as a decimal number; non-numeric text becomes 0, which gives opaque
        // black.
        val realColor = color?.toLongOrNull() ?: 0L
        // OR-ing in 0xFF000000 forces full alpha, e.g. "16711680" (0xFF0000) becomes 0xFFFF0000,
        // opaque red.
        Color(0xFF000000 or realColor)
    }
}
