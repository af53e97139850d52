/*
 * Draws a floating card in the top-end corner of a parent Box that shows the parent image, or
 * during a call the parent and visitor images side by side, with a round call icon centered over
 * them. Tapping anywhere on the card runs onTouchItemClick. BuildCallImage loads each URL through
 * TorvalixNetImage, and buildCallImageSingle fills the card for the case with no call.
 */
package co.torvalix.lib.common.v2.ui.message.chat.chatroom

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.TorvalixNetImage
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable

import unnamed.AppColors

/**
 * Hands the URL and modifier straight to TorvalixNetImage, so callers decide size and clipping.
 */
@Composable
fun BuildCallImage(
    imageUrl: String,
    modifier: Modifier = Modifier
) {
    TorvalixNetImage(
        netUri = imageUrl,
        modifier = modifier
    )
}

/**
 * Needs a BoxScope receiver because the card positions itself with align(TopEnd) inside its
 * parent.
 */
@Composable
fun BoxScope.FloatTouchContext(
    isCallIng: Boolean = false,
    parentImageUrl: String,
    visitorImageUrl: String = "",
    onTouchItemClick: () -> Unit
) {

    val w = 86.dp
    // The width doubles only while a call is active, e.g. 86dp becomes 172dp, while the height
    // stays at 86dp.
    val showW = if (isCallIng) w * 2 else w
    val showH = 86.dp

    // Padding comes first, so the 22dp and 16dp margins sit outside the clipped, filled rounded
    // card.
    Box(
        modifier = Modifier
            .align(Alignment.TopEnd)
            .padding(top = 22.dp, end = 16.dp)
            .clip(RoundedCornerShape(11.dp))
            .background(AppColors.floatCardBackground())
            .width(showW)
            .height(showH)
            .noneIndicationClickable {
                onTouchItemClick()
            },
        contentAlignment = Alignment.Center
    ) {
        // Outside a call visitorImageUrl is ignored and only the parent image is shown.
        if (!isCallIng) {
            buildCallImageSingle(parentImageUrl)
        } else {
            // During a call both images are shown side by side
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(5.dp)
                    .clip(RoundedCornerShape(11.dp)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Both images take weight 1f, so they split the inner width evenly: 172dp minus
                // 10dp padding leaves 81dp each.
                BuildCallImage(
                    imageUrl = parentImageUrl,
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f)
                )

                BuildCallImage(
                    imageUrl = visitorImageUrl,
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f)

                )
            }
        }

        // Emitted after the images, so the Box stacks this 50dp circle on top of them, centered by
        // contentAlignment.
        Surface(Modifier.size(50.dp), shape = CircleShape, color = AppColors.callIconBackground()) {

        }

        // Drawn last, so the 24dp call icon sits above the circle.
        Image(
            painterResource(R.mipmap.common_call_s_white),
            null,
            Modifier.width(24.dp)
        )
    }
}

/**
 * The 5dp inset and 11dp rounding match the Row used during a call, so the card looks the same in
 * both states.
 */
@Composable
private inline fun buildCallImageSingle(parentImageUrl: String) {
    BuildCallImage(
        imageUrl = parentImageUrl,
        modifier = Modifier
            .fillMaxSize()
            .padding(5.dp)
            .clip(RoundedCornerShape(11.dp))
    )
}
