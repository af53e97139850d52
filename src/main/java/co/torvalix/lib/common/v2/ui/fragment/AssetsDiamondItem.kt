/*
 * Renders the diamond row of the assets list through AssetsLabelContent: a label tap calls the
 * action's withdraw handler, and the secondary tap opens the feedback page.
 */
package co.torvalix.lib.common.v2.ui.fragment

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.user.UserAssetsHolderData
import unnamed.AppColors
import unnamed.AppWebNavigator
import unnamed.AssetsAction

@Composable
fun LazyItemScope.AssetsDiamondItem(
    holderData: State<UserAssetsHolderData?>,
    action: AssetsAction,
    context: Context,
) {
    AssetsLabelContent(
        labelText = stringResource(id = R.string.assets_label_diamond),
        iconPainter = painterResource(id = R.drawable.l10_icon_diamond_01),
        count = holderData.value?.diamond ?: 0,
        countColor = AppColors.diamondColor(),
        onClickLabel = { action.onWithdrawClick() },
        onClickWhat = {
            AppWebNavigator.openFeedback(context)
        },
    )
}
