/*
 * Holds one shared composable that takes an inner text field as a slot and places it in a row with
 * 16 dp padding. The row holds an orange point icon, then a weighted spacer, then the field in a
 * column aligned to the end. As a result, the icon stays at the start and the field sits at the
 * far end.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import co.torvalix.lib.common.v2.R

internal object ComposableSingletonsRewardBottomSheetDialogKt {
    val rewardLambda: @Composable ((@Composable () -> Unit) -> Unit) = { innerTextField ->
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = R.mipmap.common_point_s_orange),
                contentDescription = null,
                modifier = Modifier.size(23.dp),
            )
            // With weight(1f), the spacer takes all of the leftover width, so Arrangement.End on
            // the row has no space of its own left to distribute.
            Spacer(modifier = Modifier.weight(1f))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
            ) {
                // The caller's slot is drawn only here, so if it is not invoked the field is
                // missing from the layout.
                innerTextField()
            }
        }
    }
}
