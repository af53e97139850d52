/*
 * Pins a full-width column to the bottom center of the enclosing Box and stacks three composables
 * in it, each given the same FullLiveViewModel, so they all read one shared state.
 */
package co.torvalix.lib.common.v2.ui.message.chat.activity.full

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import co.torvalix.lib.common.v2.viewmodel.message.FullLiveViewModel

@Composable
fun BoxScope.LiveFullBottomContext(fullViewModel: FullLiveViewModel, statusBarHeight: Dp) {
    Column(
        modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // The call order sets the stacking from top to bottom, which leaves LiveFullBottom against
        // the bottom edge.
        VipLimitOrRealTimeSpeechTranslation(fullViewModel)
        LiveFullTips(fullViewModel)
        LiveFullBottom(fullViewModel)
    }
}
