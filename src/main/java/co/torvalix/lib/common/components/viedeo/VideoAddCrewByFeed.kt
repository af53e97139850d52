/*
 * Draws a square panel, clipped to the given corner radius, that stacks a mask, a centered icon, a
 * crew message and the caller's content slot. The message depends on isCrew.value: the value 1
 * shows a waiting title, and any other value, null included, fills a format string with the name
 * formatted from name and country. Because isCrew.value is read during composition, changing that
 * state redraws the text.
 */
package co.torvalix.lib.common.components.viedeo

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.components.TorvalixMask
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.customText

import unnamed.ColorTokens
import unnamed.CrewNameFormatter

@Composable
fun VideoAddCrewByFeed(
    context: @Composable () -> Unit,
    isCrew: MutableState<Int?>,
    country: String, name: String,
    mode: Int,
    canClick: Boolean= true,
    radius: Dp = 0.dp,
    modifier: Modifier = Modifier) {
    // Read once during composition because CrewNameFormatter.formatName takes a Context when the
    // message branch builds the name.
    val ctx = LocalContext.current

    Box(
        modifier = modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(radius))
            .aspectRatio(1f),
        contentAlignment = Alignment.TopStart) {
        // Emitted before the Column in the same Box, so it is drawn beneath the icon, text and
        // content.
        TorvalixMask(mode = mode)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 15.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This weighted spacer and the one at the end split the leftover height equally, so
            // icon, text and content stay centered as a group.
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(R.mipmap.locke_m_white_bg),
                null,
                modifier = Modifier.size(78.dp)
            )
            Spacer(modifier = Modifier.height(21.dp))
            // 1 means the crew application is still pending
            customText(when (isCrew.value) {
                1 -> {
                    stringResource(R.string.chat_group_apply_waiting_title)
                }
                else -> {
                    // The resource string is the format pattern, and the formatted crew name fills
                    // its placeholder.
                    String.format(
                        stringResource(R.string.dialog_privacy_crew),
                        CrewNameFormatter.formatName(ctx, name, country)
                    )
                }
            }, color = ColorTokens.textColor(), lineHeight = 17.sp,)

            Spacer(modifier = Modifier.height(15.dp))
            // The caller's content goes below the message, and its height shrinks the space the
            // two weighted spacers share.
            context()
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}
