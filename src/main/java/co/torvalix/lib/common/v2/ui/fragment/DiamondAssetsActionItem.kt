/*
 * Feeds DiamondAssetsActionSceneRestart with the action and four UserAssetsActionViewModel
 * LiveData streams observed as Compose State.
 */
package co.torvalix.lib.common.v2.ui.fragment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import co.torvalix.lib.common.v2.viewmodel.user.UserAssetsActionViewModel
import unnamed.AssetsAction

@Composable
fun LazyItemScope.DiamondAssetsActionItem(
    dataModel: UserAssetsActionViewModel,
    action: AssetsAction,
) {
    // Each State starts with the LiveData's current value, which may be null, and follows later
    // values while this item is composed.
    val challengeTextState = dataModel.challengeTextState.observeAsState()
    val userProfileState = dataModel.userProfileState.observeAsState()
    val userReferralState = dataModel.userReferralState.observeAsState()
    val showInputReferralState = dataModel.showInputReferralState.observeAsState()

    // The State objects are passed unread, so the scene reads the values and their changes need
    // not recompose this item.
    DiamondAssetsActionSceneRestart(
        challengeTextState = challengeTextState,
        userProfileState = userProfileState,
        userReferralState = userReferralState,
        showInputReferralState = showInputReferralState,
        action = action,
    )
}
