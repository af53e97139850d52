/*
 * Renders a centered row of 60 dp call buttons driven by FullLiveViewModel: a microphone toggle
 * whose icon follows micOn, and a camera-flip button that appears only while videoOn is true. A
 * mic tap goes to the view model's toggleMic, while a flip tap calls RtcUtils.switchCamera2
 * directly without passing through the view model.
 */
package co.torvalix.lib.common.v2.ui.message.chat.chatroom.full

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import co.torvalix.lib.common.util.RtcUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.message.FullLiveViewModel

/** Call bottom controls: [call_mic_on]/[call_mic_off], [call_camera_flip]. */
@Composable
internal fun BottomRTCPOperate(
    fullLiveViewModel: FullLiveViewModel,
) {
    // Arrangement.Center keeps the buttons grouped in the middle of the full-width row whether one
    // or two are shown.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is picked from micOn at composition, so it changes only if micOn changes after
        // toggleMic runs.
        Image(
            painter = painterResource(
                if (fullLiveViewModel.micOn.value) R.mipmap.call_mic_on else R.mipmap.call_mic_off
            ),
            contentDescription = null,
            modifier = Modifier
                .size(60.dp)
                .noneIndicationClickable { fullLiveViewModel.toggleMic() }
        )
        // When videoOn is false, both the spacer and the flip button are skipped, leaving the mic
        // button alone at the center.
        if (fullLiveViewModel.videoOn.value) {
            Spacer(Modifier.width(31.dp))
            // Tapping this button flips the camera. Neither image has a content description.
            Image(
                painter = painterResource(R.mipmap.call_camera_flip),
                contentDescription = null,
                modifier = Modifier
                    .size(60.dp)
                    .noneIndicationClickable { RtcUtils.switchCamera2() }
            )
        }
    }
}
