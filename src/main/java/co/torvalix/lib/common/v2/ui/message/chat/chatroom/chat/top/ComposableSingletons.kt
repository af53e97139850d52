/*
 * Holds composable lambdas as values inside objects, so each lambda is built once when its object
 * initialises and then shared by every caller. One is an empty slot. The other two fill a top bar
 * row: the left one shows a camera icon with a shoot label between fixed gaps, and the right one
 * shows a call icon with a semibold call label.
 */
package co.torvalix.lib.common.v2.ui.message.chat.chatroom.chat.top

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText

import unnamed.ColorTokens

object BuildOnLineStatusSingletons {
    // Empty content slot that draws nothing.
    val BuildOnLineStatusLambda: @Composable () -> Unit = {}
}

object CaptainCallTopLeftSingletons {
    /**
     * The 17 dp and 20 dp spacers pad the group inside the host row. The same shoot string is used
     * as the icon's content description and as the visible label, and the image keeps its own
     * intrinsic size.
     */
    val CaptainCallTopLeftLambda: @Composable RowScope.() -> Unit = {
        Spacer(modifier = Modifier.width(17.dp))

        Image(
            painter = painterResource(id = R.mipmap.common_camera_s_white_outline),
            contentDescription = stringResource(
                id = R.string.ui_shoot,
            ),
        )

        Spacer(modifier = Modifier.width(4.dp))

        customText(
            text = stringResource(id = R.string.ui_shoot),
            color = ColorTokens.b1(),
            fontSize = 15.sp,
        )

        Spacer(modifier = Modifier.width(20.dp))
    }
}

/**
 * Marked internal, so only code in this module can use it, unlike the two public objects above.
 */
internal object CaptainCallTopRightSingletons {
    /**
     * The icon has a null content description, so accessibility services skip it and the label is
     * the only spoken text. Its size is set to 24 by 17 dp here rather than taken from the
     * drawable.
     */
    val CaptainCallTopRightLambda: @Composable RowScope.() -> Unit = {
        Image(
            painter = painterResource(id = R.mipmap.common_call_m_white),
            contentDescription = null,
            modifier = Modifier.size(width = 24.dp, height = 17.dp),
        )

        SizeBox(8)

        customText(
            text = stringResource(id = R.string.ui_call),
            color = ColorTokens.b1(),
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}
