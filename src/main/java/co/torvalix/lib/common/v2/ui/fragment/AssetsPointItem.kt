/*
 * Renders the point row of the assets list through AssetsLabelContent: a label tap calls the
 * action's recharge handler, and the secondary tap opens the withdraw help page.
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
fun LazyItemScope.AssetsPointItem(
    holderData: State<UserAssetsHolderData?>,
    action: AssetsAction,
    context: Context,
) {
    AssetsLabelContent(
        labelText = stringResource(id = R.string.assets_label_point),
        iconPainter = painterResource(id = R.drawable.l10_icon_point_01),
        count = holderData.value?.point ?: 0,
        countColor = AppColors.pointColor(),
        onClickLabel = { action.onRechargeClick() },
        onClickWhat = {
            AppWebNavigator.openWithdrawHelp(context)
        },
    )
}
