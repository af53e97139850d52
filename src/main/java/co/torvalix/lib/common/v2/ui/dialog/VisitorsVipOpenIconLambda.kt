/*
 * Icon content that draws the white VIP mipmap image, padded 16 dp per side and 19 dp top and
 * bottom, so the slot is 32 dp wider and 38 dp taller than the image.
 */
package co.torvalix.lib.common.v2.ui.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import co.torvalix.lib.common.v2.R

internal val VisitorsVipOpenIconLambda: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.mipmap.common_vip_l_white),
        contentDescription = null,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 19.dp),
    )
}
