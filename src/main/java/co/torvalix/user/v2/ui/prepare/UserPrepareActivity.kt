/*
 * Hosts the prepare navigation graph and decides when the flow ends. An optional route argument
 * picks the first step to jump to. A destination listener and the back handler end the activity
 * through the error path when the user backs out to step0. Results from the view model's submit
 * live data end it through the success path with a login status bundle. Fragments in the graph get
 * this same view model through activityViewModels, so their submit calls arrive in
 * handleLoginResult here.
 */
package co.torvalix.user.v2.ui.prepare

import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.findNavController
import co.torvalix.lib.common.bean.LoginUserStatus
import co.torvalix.lib.common.enums.LoginAndUserStatus
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.tryCatchFinally
import co.torvalix.lib.common.v2.ui.base.BaseBindingActivity
import co.torvalix.lib.common.v2.viewmodel.user.UserPrepareViewModel
import co.torvalix.user.v2.R
import co.torvalix.user.v2.databinding.M11ActivityUserPrepareBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ToastUtils
import unnamed.UiUtils

@Route(path = "/base_user/info/username/setting")
@AndroidEntryPoint
class UserPrepareActivity : Hilt_UserPrepareActivity<M11ActivityUserPrepareBinding>() {
    private val viewModel: UserPrepareViewModel by viewModels()
    /**
     * Time of the last back press on step0, used to detect a second press within 2000 ms.
     */
    private var lastBackPressTime = 0L

    /**
     * Last destination seen by the listener. It is -1 until the first callback, so the start
     * destination can appear without finishing the activity.
     */
    private var currentDestinationId = -1

    @JvmField
    @Autowired(name = "type")
    var entryType: String = ""

    override fun initialized() {
        viewModel.submitResultLive.observe(this) { handleLoginResult(it) }
    }

    override fun setupViews() {
        UiUtils.setStatusBarColor2(this, R.color.L10Color01,false)
        findNavController(R.id.nav_user_prepare).addOnDestinationChangedListener { _, destination, _ ->
            val newId = destination.id
            // 检查是否是从其他页面返回
            if (currentDestinationId != -1 && newId == R.id.step0) {
                // Example: entry "just_set_nick_name" opens step2, and popping back lands on step0
                // while the field still holds step2, so the activity finishes instead of showing
                // step0.
                onErrFinish()
            }
            currentDestinationId = newId
        }

        if(entryType == "just_set_nick_name") {
            findNavController(R.id.nav_user_prepare).navigate(R.id.step2)
        } else if(entryType == "set_icon") {
            val bundle = Bundle()
            bundle.putBoolean("forcibly_icon", true)
            findNavController(R.id.nav_user_prepare).navigate(R.id.step1,bundle)
        }
    }

    override fun getViewBinding(): M11ActivityUserPrepareBinding {
        return M11ActivityUserPrepareBinding.inflate(layoutInflater)
    }

    override fun onBackPressed() {
        tryCatchFinally {
            // This local value shadows the field. With no current destination it becomes -1, which
            // is not step0, so the stack is popped.
            val currentDestinationId = findNavController(R.id.nav_user_prepare).currentDestination?.id ?: -1
            if(currentDestinationId != R.id.step0) {
                findNavController(R.id.nav_user_prepare).popBackStack()
            } else {
                val currentTime = System.currentTimeMillis()
                // 检查从上次按键到现在的时间间隔是否小于2秒
                if (currentTime - lastBackPressTime > 2000) {
                    // 如果时间间隔大于2秒，则视为第一次按下返回键
                    ToastUtils.showToast(resources.getString(R.string.error_logout_doubleclick))
                    lastBackPressTime = currentTime
                } else {
                    // Example: presses at 0 ms and 1500 ms are 1500 ms apart, not over 2000, so
                    // the activity finishes here; a second press at 2500 ms would show the toast
                    // again and restart the window.
                    onErrFinish()
                }
            }
        }
    }

    private fun handleLoginResult(data: ResponseChangeData<Boolean>) {
        // The loading state is updated on every emission, and nothing else happens while loading
        // or after a failure.
        updataLoadingStatus(data.isLoading)
        if (!data.isLoading && data.isSuccess) {
            val bundle = Bundle()
            // All three outcomes finish through onSuccessFinish and differ only in login_status:
            // null, LOGIN_AND_INFO when the response is true, and LOGIN_NO_INFO when it is false.
            if (data.response == null) {
                bundle.putSerializable(
                    "login_status",
                    null
                )
                onSuccessFinish(bundle)
            } else if (data.response == true) {
                // 登录成功
                bundle.putSerializable(
                    "login_status",
                    LoginUserStatus(LoginAndUserStatus.LOGIN_AND_INFO)
                )
                onSuccessFinish(bundle)
            } else {
                // 登录成功  但是没有个人信息
                bundle.putSerializable(
                    "login_status",
                    LoginUserStatus(LoginAndUserStatus.LOGIN_NO_INFO)
                )
                onSuccessFinish(bundle)
            }
        }
    }
}
