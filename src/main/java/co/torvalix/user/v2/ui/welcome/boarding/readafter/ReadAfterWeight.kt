/*
 * Draws two 62dp circular buttons, each filled with a caller-given color and running a callback
 * when tapped. One shows a drawable icon in the centre, and the other shows a white rounded
 * square.
 */
package co.torvalix.user.v2.ui.welcome.boarding.readafter

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable

/**
 * The iconId is passed to painterResource, so it must be a drawable resource id. The image is 20dp
 * wide and has no content description.
 */
@Composable
fun ReadAfterRoundImage(color: Color, iconId: Int, onClickAction: () -> Unit) {
    // clip must come before background, so the color fills only the circle. Reversing the order
    // would paint a full square.
    Box(
        modifier = Modifier
            .size(62.dp)
            .clip(CircleShape)
            .background(color)
            .noneIndicationClickable(onClick = onClickAction),
        contentAlignment = Alignment.Center,
        content = {
            Image(painterResource(iconId), contentDescription = null, modifier = Modifier.width(20.dp))
        }
    )
}

/**
 * Uses the same circle as ReadAfterRoundImage, but the centre mark is a fixed white 20dp square
 * with 4dp corners, so no resource id is needed.
 */
@Composable
fun ReadAfterStop(color: Color, onClickAction: () -> Unit) {
    // The Surface supplies the white fill and rounding, and the inner empty Box only fills the
    // 20dp area.
    Box(
        modifier = Modifier
            .size(62.dp)
            .clip(CircleShape)
            .background(color)
            .noneIndicationClickable(onClick = onClickAction),
        contentAlignment = Alignment.Center,
        content = {
            Surface(
                modifier = Modifier.size(20.dp),
                shape = RoundedCornerShape(4.dp),
                color = Color.White,
                content = { Box(Modifier.size(20.dp)) }
            )
        }
    )
}
