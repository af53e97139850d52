/*
 * Feeds PointAssetsActionSceneRestart with the action and four UserAssetsActionViewModel LiveData
 * streams observed as Compose State, created inline as arguments.
 */
package co.torvalix.lib.common.v2.ui.fragment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import co.torvalix.lib.common.v2.viewmodel.user.UserAssetsActionViewModel
import unnamed.AssetsAction

@Composable
fun LazyItemScope.PointAssetsActionItem(
    action: AssetsAction,
    dataModel: UserAssetsActionViewModel,
) {
    // Named arguments run in written order, so the four unconditional observeAsState calls keep
    // the same order on every recomposition.
    PointAssetsActionSceneRestart(
        action = action,
        challengeTextState = dataModel.challengeTextState.observeAsState(),
        userProfileState = dataModel.userProfileState.observeAsState(),
        userReferralState = dataModel.userReferralState.observeAsState(),
        showInputReferralState = dataModel.showInputReferralState.observeAsState(),
    )
}
