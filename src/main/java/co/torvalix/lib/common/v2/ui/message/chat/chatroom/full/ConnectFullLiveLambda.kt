package co.torvalix.lib.common.v2.ui.message.chat.chatroom.full

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.ui.material.customText

/**
 * Animated content for the connecting screen: shows the current
 * count text centered in white.
 */
internal val ConnectFullLiveLambda: @Composable (AnimatedVisibilityScope, String) -> Unit =
    { _, targetCount->
        customText(
            text = targetCount,
            modifier = Modifier.padding(horizontal = 20.dp),
            color = Color.White,
            fontSize = 22.sp,
            textAlign = TextAlign.Center,
            maxLines = 999999,
        )
    }
