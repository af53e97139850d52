/*
 * Renders the paged visitor entries from VisitorsViewModel.myVisitorsFlow, with the tab-dependent
 * tip from IVisitedTopTips on top. With no items it shows the tip and an empty-list view in place
 * of the list. Otherwise the tip becomes the first row and scrolls with the rest. Each row's click
 * goes through VipChecker with the hosting activity, and the callback it is handed invalidates the
 * visitors data in the view model.
 */
package co.torvalix.user.v2.ui.info.visitors

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items

import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.ui.compose.TorvalixEmptyList
import co.torvalix.lib.common.v2.util.VIPEnumName
import co.torvalix.lib.common.v2.viewmodel.user.VisitorsViewModel

import unnamed.AppColors
import unnamed.VipChecker

@Composable
fun MyVisitors(
    viewModel: VisitorsViewModel = viewModel(),
    isVip: Boolean,
    modifier: Modifier = Modifier,
) {
    val items = viewModel.myVisitorsFlow.collectAsLazyPagingItems()
    // The host must be a BaseRootActivity, because the cast throws otherwise; this activity is
    // what VipChecker receives on click.
    val ctx = LocalContext.current as BaseRootActivity
    // A count of zero also holds before the first page has arrived, so the empty view shows then
    // as well.
    if (items.itemCount == 0) {
        IVisitedTopTips(viewModel)
        TorvalixEmptyList(Modifier.fillMaxSize())
    } else {
        LazyColumn(
            modifier = modifier
                .fillMaxWidth()
        ) {
            // The Surface paints the header tip with the surface background so it sits apart from
            // the rows.
            item {
                Surface(modifier = Modifier.fillMaxWidth(), color = AppColors.surfaceBackground()) {
                    IVisitedTopTips(viewModel)
                }
            }
            // Null entries and entries without a user render nothing. Inside run, name, country
            // and the other fields come from that user, and a missing name becomes empty text.
            items(items) { item ->
                item?.user?.run {
                    MyVisitorsItem(
                        name = name ?: "",
                        isVip = isVip,
                        country = country,
                        imgThumb = imgThumb,
                        vip = vip,
                        hash = hash,
                        gHearts = gHearts,
                        onMyVisitorsClick = {
                            VipChecker.INSTANCE.checkVipOrShowDialog(
                                ctx,
                                VIPEnumName.VIP_VISITOR_HISTORY
                            ) {
                                // The click itself never invalidates; it happens only through this
                                // callback given to VipChecker.
                                viewModel.invalidateMyVisitors()
                            }
                        },
                        langsNative = langsNative
                    )
                }
            }
        }
    }
}
