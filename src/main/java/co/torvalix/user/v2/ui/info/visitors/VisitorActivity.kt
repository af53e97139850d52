/*
 * Hosts the visitors screen and keeps the visitors view model's VIP level in step with freshly
 * refreshed user info. On every resume, and again when the screen's back callback fires, it asks
 * the user info view model to refresh. It then passes the returned vip value to setVipLevel, using
 * 0 when info or vip is null.
 */
package co.torvalix.user.v2.ui.info.visitors

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoViewModel
import co.torvalix.lib.common.v2.viewmodel.user.VisitorsViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint
import unnamed.UiUtils

@Route(path = "/v2_user/user/info/visitor")
@AndroidEntryPoint
class VisitorActivity : Hilt_VisitorActivity() {

    private val visitorsViewModel by viewModels<VisitorsViewModel>()

    private val userInfoViewModel by viewModels<UserInfoViewModel>()

    override fun onResume() {
        super.onResume()
        // 更新 访客权限 判断
        userInfoViewModel.justRefreshInfoAndCaptain {
            // 更新用户vip状态
            visitorsViewModel.setVipLevel(it.info?.vip ?: 0)
        }
    }

    override fun onSetupCreate() {
        AppEventUtils.track("p_user_visitors")
        setContent {
            UiUtils.setStatusBarColor2(this@VisitorActivity, R.color.L10Color01, false)
            VisitorsScreen(visitorsViewModel) {
                // 返回后更新 访客权限 判断
                userInfoViewModel.justRefreshInfoAndCaptain {
                    // 更新用户vip状态
                    visitorsViewModel.setVipLevel(it.info?.vip ?: 0)
                }
                // finish runs as soon as the refresh has been requested, not inside its callback,
                // so the activity closes without waiting for the refreshed VIP level to arrive.
                finish()
            }
        }
    }

}
