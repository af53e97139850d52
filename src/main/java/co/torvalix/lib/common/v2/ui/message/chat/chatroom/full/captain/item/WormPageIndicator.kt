/*
 * Draws a row of white dots spaced 6dp apart, one for each count in index. The dot at position
 * page is widened to an 18dp bar at full white, and the others stay 6dp at 40% alpha. Each dot
 * animates its own width, so a change of page shrinks one and grows another.
 */
package co.torvalix.lib.common.v2.ui.message.chat.chatroom.full.captain.item

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The wait list pager's dots: [index] dots, the one of [page] stretched into a bar.
 */
@Composable
fun WormPageIndicator(index: Int, page: Int) {
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        // An index of 0 draws nothing, and a page outside 0 until index leaves every dot at 6dp.
        repeat(index) { i ->
            val width by animateDpAsState(if (i == page) 18.dp else 6.dp)
            Box(
                Modifier
                    .width(width)
                    .height(6.dp)
                    .clip(RoundedCornerShape(3.dp))
                    .background(if (i == page) Color.White else Color.White.copy(alpha = 0.4f))
            )
        }
    }
}
