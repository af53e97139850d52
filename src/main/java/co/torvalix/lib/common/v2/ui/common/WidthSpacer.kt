package co.torvalix.lib.common.v2.ui.common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Fixed horizontal gap of [dp] density-independent pixels, the row counterpart of SizeBox.
 */
@Composable
fun WidthSpacer(dp: Int) {
    Spacer(modifier = Modifier.width(dp.dp))
}
