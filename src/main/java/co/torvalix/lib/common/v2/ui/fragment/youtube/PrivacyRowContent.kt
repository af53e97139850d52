/*
 * Composable row content that shows the string resource whose id is passed in, then a right-arrow
 * icon, centered vertically and packed at the row's start.
 */
package co.torvalix.lib.common.v2.ui.fragment.youtube

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.customText

import unnamed.ColorTokens

/**
 * YoutubeClipVideoFragment 中隐私设置项的行内容
 *
 * 显示当前隐私设置文字和右箭头图标
 */
class PrivacyRowContent(
    private val privacyText: Int
) : @Composable () -> Unit {

    /**
     * stringResource resolves the id on each composition, so the text follows the current
     * resources.
     */
    @Composable
    override fun invoke() {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            customText(
                text = stringResource(privacyText),
                color = ColorTokens.textColor(),
            )

            // Fixed 7 dp gap between the text and the arrow.
            Spacer(Modifier.width(7.dp))
            // The icon reuses the row text as its content description, so accessibility services
            // read out the setting.
            Image(
                painter = painterResource(R.drawable.l10_icon_arrow_right_01),
                contentDescription = stringResource(privacyText),
            )
        }
    }
}
