/*
 * Activity that shows the China user info screen in Compose, reached through the
 * "/v2_final/info/a" route and injected by Hilt. setupContent registers with EventBus, creates one
 * BaiDuMapControl whose GPS fixes go to updateLocation, and sets the layout only when actionHolder
 * is present. Ordinary EventBus messages are passed to EventBusDealUtils along with three view
 * models, and a sticky message on clickAgreementKey starts the map SDK.
 */
package co.torvalix.user.china.ui.info

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import co.torvalix.lib.common.bean.EventBusMessage
import co.torvalix.lib.common.util.EventBusDealUtils
import co.torvalix.user.china.assist.BaiDuMapControl
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventNames
import unnamed.ChunkedLogger
import unnamed.MapInitializer
import unnamed.StatusBarHelper

@Route(path = "/v2_final/info/a")
@AndroidEntryPoint
class ChinaUserInfoActivity : Hilt_ChinaUserInfoActivity() {
    private val sceneName: String = "ChinaUserInfoScene"

    /**
     * Runs on the main thread for every EventBusMessage, and refreshEventBus decides which
     * channels affect userInfoPageViewModel, userInfoViewModel and visitorsViewModel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusMsg(msg: EventBusMessage) {
        EventBusDealUtils.refreshEventBus(
            msg,
            userInfoPageViewModel,
            userInfoViewModel,
            visitorsViewModel,
        )
    }

    /**
     * Because the subscription is sticky, a clickAgreementKey message posted before registration
     * is still delivered when setupContent registers, and MapInitializer.init runs only for that
     * channel.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun eventBusMsgSticky(msg: EventBusMessage) {
        if (msg.channel == EventNames.clickAgreementKey) {
            ChunkedLogger.errorDefaultTag("初始化百度地图")
            MapInitializer.init(application)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This unregister pairs with the register call in setupContent.
        EventBus.getDefault().unregister(this)
    }

    override fun setupContent() {
        // Registration comes before the actionHolder check, so events arrive even when no content
        // is set.
        EventBus.getDefault().register(this)
        // The controller is created only once. Its GPS fix goes to updateLocation, and the
        // third argument holds "country city".
        if (mapController == null) {
            mapController = BaiDuMapControl { latitude: Double, longitude: Double, city: String ->
                updateLocation(latitude, longitude, city)
            }
        }

        // Without an actionHolder the method stops here: the map controller exists, but no window
        // or content setup follows.
        if (actionHolder == null) {
            return
        }

        // The content draws behind the system bars, which is why the Column below adds the status
        // bar height in dp as top padding plus navigation bar padding.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // 4. 获取状态栏高度，并转换为dp
        val statusBarHeight = StatusBarHelper.getStatusBarHeightDp(this)

        setContent {
            // 5. 获取系统UI控制器
            val systemUiController = rememberSystemUiController()

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = statusBarHeight.dp)
                    .navigationBarsPadding()
            ) {
                // mapController is passed on as a BaiDuMapControl, the type assigned to it above
                // whenever it was null.
                ChinaUserInfoScene(
                    userInfoViewModel.isSelfUser(),
                    true,
                    mapController as BaiDuMapControl,
                    actionHolder!!,
                    userActionListener,
                    userInfoViewModel,
                    userInfoPageViewModel,
                    languageViewModel,
                    shareDialogViewModel,
                    feedViewModel,
                    crewViewModel,
                    presetViewModel,
                    visitorsViewModel,
                    systemUiController, // 传递控制器给子模块
                    blockViewModel
                )
            }

            // SideEffect runs after each successful recomposition and sets the status bar back to
            // white with dark icons.
            SideEffect {
                systemUiController.setStatusBarColor(Color.White, true)
            }
        }
    }
}
