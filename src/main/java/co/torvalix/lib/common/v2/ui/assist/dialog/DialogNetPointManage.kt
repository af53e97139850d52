/*
 * Builds check-point requests for the detail dialog and the banner, and sends each one through
 * AppEventUtils.trackNetPoint inside runAction. The first argument to trackNetPoint is the event
 * group. The object holds no state, so its methods can be called in any order and clear has
 * nothing to do.
 */
package co.torvalix.lib.common.v2.ui.assist.dialog

import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.bean.common.AppCheckPointRequest
import co.torvalix.lib.common.v2.bean.common.AppParamsCheckPointRequest
import co.torvalix.lib.common.v2.bean.dialog.DetailTransSwitchPoint
import co.torvalix.lib.common.v2.bean.dialog.FeedBannerPoint
import co.torvalix.lib.common.v2.runAction

/**
 * ** 描述 : Dialog对应 AppCheckPoint网络数据
 */
object DialogNetPointManage {
    // Nothing is cached here: the detail screen's onDestroy has nothing to release.
    fun clear() {}

    //----------------------------------- AppCheckNetPoint -----------------------------------------

    fun trackDetailTabSwitch(position: Int) {//dialog_detail
        runAction {
            val request = AppCheckPointRequest("tab_${position}")
            // Only positions 1, 2 and 3 send an event, each under dialog_detail with a tag such as
            // tab_2. Any other position, such as 0, still builds the request but sends nothing.
            when (position) {
                1 -> AppEventUtils.trackNetPoint("dialog_detail", request)
                2 -> AppEventUtils.trackNetPoint("dialog_detail", request)
                3 -> AppEventUtils.trackNetPoint("dialog_detail", request)
            }
        }
    }

    fun trackDetailTransSwitch(onFlag: Boolean) {//dialog_detail
        runAction {
            val detailMsg = DetailTransSwitchPoint(
                if (onFlag) 1 else 0
            )
            val point = AppParamsCheckPointRequest("tab_0", detailMsg)
            AppEventUtils.trackNetPoint("dialog_detail", point)
        }
    }

    fun trackBannerNetPoint(data: FeedBannerPoint) {
        runAction {
            val appCheckEvent = AppParamsCheckPointRequest("banner", data)
            AppEventUtils.trackNetPoint("banner", appCheckEvent)
        }
    }

    private class TrackInfoPrepareNetPoint(private val action: Int) : Function0<Unit> {
        override fun invoke() {
            AppEventUtils.trackCheckPoint("info_toast", action)
        }
    }
}
