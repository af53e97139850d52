/*
 * Chooses which AI panel, if any, to show in the call screen's column. It shows nothing for
 * visitors, when neither party is calling, or when AI options are closed. A caller who is not VIP
 * and has no trials left sees the VIP limit panel while the guide is visible. Everyone else gets
 * real-time speech translation.
 */
package co.torvalix.lib.common.v2.ui.message.chat.activity.full

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import co.torvalix.lib.common.enums.AIOptions
import co.torvalix.lib.common.enums.CallerStatus
import co.torvalix.lib.common.enums.CaptainCallRole
import co.torvalix.lib.common.enums.CaptainStatus
import co.torvalix.lib.common.v2.viewmodel.message.FullLiveViewModel

@Composable
fun ColumnScope.VipLimitOrRealTimeSpeechTranslation(fullViewModel: FullLiveViewModel) {
    //访客不管
    if (fullViewModel.userRole == CaptainCallRole.Visitor) return
    //主播或来电方通话中时
    if (fullViewModel.captainStatus == CaptainStatus.CALLING || fullViewModel.callerStatus == CallerStatus.CALLING) {
        if (fullViewModel.aiOptions.value != AIOptions.CLOSE) {
            // Zero or negative trials both count as used up. For example, callerVip false with
            // sttTrials2 at 0 takes this branch, while callerVip true with 0 trials falls through
            // to translation.
            if (!fullViewModel.callerVip.value && fullViewModel.sttTrials2.value <= 0) {
                // A captain in the same state sees neither panel.
                if (fullViewModel.userRole == CaptainCallRole.Caller) {
                    if (fullViewModel.aiGuideVisible.value)
                        VipLimit(fullViewModel)
                }
            } else {
                //显示实时语音翻译
                RealTimeSpeechTranslation(fullViewModel)
            }
        }
    }

}
