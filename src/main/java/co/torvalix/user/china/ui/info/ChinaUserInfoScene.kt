/*
 * Shows the shared user info scene with a Baidu map in its map slot. Most view models are passed
 * straight through, and four of them default to the ones from viewModel(). The BaiDuMapControl is
 * used twice: the map factory hands it a new MapView, sets the map up and refreshes the location,
 * and the fold callback refreshes the location again.
 */
package co.torvalix.user.china.ui.info

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import co.torvalix.lib.common.v2.viewmodel.common.CrewViewModel
import co.torvalix.lib.common.v2.viewmodel.common.FeedViewModel
import co.torvalix.lib.common.v2.viewmodel.common.LanguageViewModel
import co.torvalix.lib.common.v2.viewmodel.common.ShareDialogViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.BlockViewModel
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoPageViewModel
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoViewModel
import co.torvalix.lib.common.v2.viewmodel.user.VisitorsViewModel
import co.torvalix.user.china.assist.BaiDuMapControl
import co.torvalix.user.v2.ui.info.UserInfoCallback
import co.torvalix.user.v2.ui.info.UserInfoScene
import com.baidu.mapapi.map.MapView
import unnamed.CrewAlbumViewModel
import unnamed.PrivacyViewModel
import com.google.accompanist.systemuicontroller.SystemUiController

/**
 * The view models that default to viewModel() come from the nearest ViewModelStoreOwner, so other
 * composables under the same owner get the same instances.
 */
@Composable
fun ChinaUserInfoScene(
    selfFlag: Boolean,
    showBackFlag: Boolean,
    mapControl: BaiDuMapControl,
    action: UserInfoCallback,
    uniqueAction: CrewAlbumViewModel,
    dataModel: UserInfoViewModel = viewModel(),
    pageModel: UserInfoPageViewModel = viewModel(),
    languageModel: LanguageViewModel = viewModel(),
    shareDialogViewModel: ShareDialogViewModel = viewModel(),
    feedViewModel: FeedViewModel,
    crewViewModel: CrewViewModel,
    privacyViewModel: PrivacyViewModel,
    visitViewModel: VisitorsViewModel,
    systemUiController: SystemUiController,
    blockViewModel: BlockViewModel
) {
    // onMapFoldCallback and mapContent are named, but the arguments around them are positional, so every
    // argument must keep UserInfoScene's parameter order.
    UserInfoScene(
        selfFlag,
        showBackFlag,
        action,
        uniqueAction,
        dataModel,
        pageModel,
        languageModel,
        shareDialogViewModel,
        feedViewModel,
        onMapFoldCallback = { foldState ->
            if (foldState.value) {
                // The location is refreshed only when the fold state's value is true; when it is
                // false, nothing is called.
                mapControl.refreshLocation(false)
            }
        },
        mapContent = {
            /**
             * 百度地图
             */
            AndroidView(
                modifier = Modifier.fillMaxSize(),
                factory = { context ->
                    val mapView = MapView(context)
                    mapControl.run {
                        // AndroidView runs this factory when the view is created, not on
                        // recomposition, so this setup runs once for each MapView.
                        mapView.isClickable = true
                        mapView.isFocusable = true
                        // The new MapView is given to mapControl before initMap() and
                        // refreshLocation() run, keeping the shown order of set, init, then
                        // refresh.
                        setMapView(mapView)
                        initMap()
                        refreshLocation(false)
                    }
                    mapView
                },
            )
        },
        crewViewModel,
        privacyViewModel,
        visitViewModel,
        systemUiController,
        blockViewModel
    )
}
