/*
 * Shows a profile screen in Compose with a map control and keeps its view models current through
 * EventBus messages. Each composition creates the map control once, resumes it, and draws the
 * scene only once an action holder exists. The fragment is registered with the default EventBus
 * from onCreate to onDestroy, so the subscribers only receive messages in that window.
 */
package co.torvalix.user.china.ui.info

import android.app.Activity
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import co.torvalix.lib.common.bean.EventBusMessage
import co.torvalix.lib.common.util.EventBusDealUtils
import co.torvalix.lib.common.v2.bean.message.PushCrewFailed
import co.torvalix.lib.common.v2.bean.message.PushCrewSuccessData
import co.torvalix.user.china.assist.BaiDuMapControl
import co.torvalix.user.v2.ui.info.BaseUserInfoFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.MapInitializer
import unnamed.EventNames
import unnamed.StatusBarHelper

@Route(path = "/v2_final/mine/main/f")
class ChinaUserInfoMineFragment : BaseUserInfoFragment() {

    val sceneName = "ChinaUserInfoScene"

    @Composable
    override fun OnInflaterComposeScene() {


        // The map control is a fragment field, not remembered state, so this check keeps a single
        // instance across recompositions, and its location callback feeds updateLocation.
        if (mapView == null) {
            mapView = BaiDuMapControl(updateLocation = { latitude, longitude, address ->
                updateLocation(latitude, longitude, address)
            })
        }

        // This runs on every composition and before the action holder check, so the map is resumed
        // even when the scene is not drawn.
        resumeMapView()

        // Without an action holder nothing below runs, so neither the scene nor the system bar
        // colours are applied.
        if (actionHolder == null) return
        val activity = LocalContext.current as Activity
        StatusBarHelper.setup(activity)

        val ctrl = rememberSystemUiController()


        ChinaUserInfoScene(
            selfFlag = userInfoViewModel.isSelfUser(),
            showBackFlag = false,
            mapControl = mapView as BaiDuMapControl,
            action = actionHolder!!,
            uniqueAction = userActionListener,
            dataModel = userInfoViewModel,
            pageModel = userInfoPageViewModel,
            languageModel = languageViewModel,
            shareDialogViewModel = shareDialogViewModel,
            feedViewModel = feedViewModel,
            crewViewModel = crewViewModel,
            privacyViewModel = auxViewModel,
            visitViewModel = visitorsViewModel,
            systemUiController = ctrl,
            blockViewModel = blockViewModel
        )

        // SideEffect runs after each successful composition, so the bar colours are set again
        // every time the scene recomposes.
        SideEffect {
            // white bars with dark icons; the remaining parameters keep their defaults
            ctrl.setSystemBarsColor(Color.White, darkIcons = true)
        }
    }


    /**
     * Because the subscription is sticky, an agreement message posted before registration is still
     * delivered when onCreate registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun eventBusMsgSticky(msg: EventBusMessage) {
        if (msg.channel == EventNames.clickAgreementKey) {
            val application = requireActivity().application
            MapInitializer.init(application)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    // eventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(msg: EventBusMessage) {
        EventBusDealUtils.refreshEventBus(msg,
            userInfoPageViewModel,
            userInfoViewModel,
            visitorsViewModel)
    }

    /**
     * Push success and failure are handled the same way, each refreshing the user info with an
     * empty callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(msg: PushCrewSuccessData) {
        userInfoViewModel.justRefreshInfoAndCaptain { }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(msg: PushCrewFailed) {
        userInfoViewModel.justRefreshInfoAndCaptain { }
    }


}
