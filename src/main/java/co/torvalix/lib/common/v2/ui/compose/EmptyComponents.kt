/*
 * Shows a placeholder for an empty list: a 120dp-wide image centred in a Box that takes the
 * caller's modifier. The full-screen variant only adds fillMaxSize before delegating.
 */
package co.torvalix.lib.common.v2.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.torvalix.lib.common.v2.R

@Composable
fun TorvalixEmptyList(modifier: Modifier = Modifier) {
    // The Box has no size of its own, so without a sizing modifier from the caller it shrinks to
    // fit the image.
    Box(
        modifier,
        contentAlignment = Alignment.Center
    ) {
        Image(
            painterResource(R.mipmap.default_img_list),
            stringResource(R.string.load_end),
            modifier = Modifier
                .width(120.dp)
                .align(Alignment.Center)
        )
    }
}

@Composable
fun TorvalixEmptyListFull(modifier: Modifier = Modifier) {
    TorvalixEmptyList(modifier.fillMaxSize())
}
