/*
 * Shows the right-arrow drawable in an icon slot with a null content description, so accessibility
 * services treat it as decorative.
 */
package co.torvalix.lib.common.v2.ui.dialog

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import co.torvalix.lib.common.v2.R

internal val TagsSettingIconLambda: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.l10_icon_arrow_right_01),
        contentDescription = null,
    )
}
