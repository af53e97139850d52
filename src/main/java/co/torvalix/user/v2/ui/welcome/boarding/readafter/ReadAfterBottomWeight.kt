/*
 * Chooses the bottom content of the read-after onboarding column from the view model's current
 * status. It emits the refresh slot and the commit-button slot that the caller supplies.
 */
package co.torvalix.user.v2.ui.welcome.boarding.readafter

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import co.torvalix.lib.common.enums.OnBoardingReadAfterStatus
import co.torvalix.user.v2.viewmodel.WelcomeViewModel

/**
 * 底部权重模块
 */
@Composable
fun ColumnScope.ReadAfterBottomWeight(welcomeViewModel: WelcomeViewModel,
                                      refreshContext: @Composable () -> Unit,
                                      commitBtn: @Composable () -> Unit) {
    // Any status not matched below falls to the empty else branch, and nothing renders at the
    // bottom.
    when (welcomeViewModel.status.value) {
        OnBoardingReadAfterStatus.STEP1_SHOW_DEFALUT_TIPS -> {
            //加载默认跟读场景
            refreshContext()
        }
        OnBoardingReadAfterStatus.STEP2_SHOW_READ_AFTER -> {
            refreshContext()
        }
        // Once reading is complete, the commit button comes first, followed by 28dp of space and
        // then the refresh content.
        OnBoardingReadAfterStatus.STEP4_SHOW_READ_AFTER_COMPLETE -> {
            //跟读完成
            commitBtn()
            Spacer(modifier = Modifier.height(28.dp))
            refreshContext()
        }
        else -> {

        }
    }
}
