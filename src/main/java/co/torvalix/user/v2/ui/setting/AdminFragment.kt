/*
 * Builds a developer settings screen that shows a list of tap actions for the current user. The
 * top bar from the binding gets a back button and a title. A Compose LazyColumn is hosted in
 * composeFa, and each action is a drawSkipButton with a title and a click handler. Most handlers
 * call AdminViewModel and show a toast or update AppGlobals.userPre when its callback runs. The
 * other handlers copy request identity values to the clipboard or open web pages and settings
 * screens.
 */
package co.torvalix.user.v2.ui.setting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import co.torvalix.lib.common.util.BottomDialogUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.ui.base.BaseBindingFragment
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.ui.compose.weight.drawSkipButton
import co.torvalix.lib.common.v2.viewmodel.common.AdminViewModel
import co.torvalix.lib.common.v2.viewmodel.user.UserLoginViewModel
import co.torvalix.user.v2.R
import co.torvalix.user.v2.databinding.FragmentAdminBinding
import unnamed.AppColors
import unnamed.AppWebNavigator
import co.torvalix.lib.common.v2.util.AppUtil
import unnamed.HeaderProvider
import unnamed.NotificationIntents
import unnamed.ToastUtils
import unnamed.VipChecker

class AdminFragment : BaseBindingFragment<FragmentAdminBinding>() {

    /**
     * activityViewModels scopes both view models to the host activity, so other fragments in that
     * activity share the same instances and their state.
     */
    val adminViewModel: AdminViewModel by activityViewModels()
    private val userLoginViewModel: UserLoginViewModel by activityViewModels()
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAdminBinding {
        // attachToParent is false because the fragment machinery adds the returned root view to
        // the container itself.
        return FragmentAdminBinding.inflate(inflater, container, false)
    }

    override fun setupViews(view: View) {

        mBinding.includeTopBar.apply {

            ivTopBack.setOnClickListener {
                // Popping the back stack returns to the previous destination in the navigation
                // graph instead of finishing the activity.
                findNavController().popBackStack()
            }
            tvTopTitle.text = getString(R.string.setting_title)
        }

        // The hash is read once here, before composition, so the button title and the copied text
        // stay as they were when the view was set up.
        val userHash = AppGlobals.userPre.getSelfUserData().hash
        mBinding.composeFa.setContent {
            val context = LocalContext.current
            // remember keeps this value for the life of the composition, so it decides which of
            // the two vip buttons below is drawn.
            val rememberIsVip = remember { mutableStateOf(VipChecker.INSTANCE.isVip()) }
            LazyColumn(modifier = Modifier
                .fillMaxSize()
                .background(AppColors.backgroundColor())) {
                item {
                    drawSkipButton(title = "切换到随机新用户") {

                        // The view model supplies phone, country and code to its callback, and
                        // those are passed on to UserLoginViewModel to log in as that account.
                        adminViewModel.login() { phone, mobileCountry, messageCode ->
                            userLoginViewModel.loginWithMobile(phone, mobileCountry, messageCode)
                            ToastUtils.showNotice("欢迎回来  尊敬的 $phone")
                        }


                    }
                    drawSkipButton(title = "恢复多次通话权限") {

                        adminViewModel.clearCallLimit() {
                            ToastUtils.showText("Ok")
                        }
                    }
                    if (rememberIsVip.value) {
                        drawSkipButton(title = "清空vip状态") {
                            adminViewModel.vipClear() {
                                // Only the local preference is updated here; the value 0 is
                                // written after vipClear calls back.
                                AppGlobals.userPre.setVip(0)
                                ToastUtils.showText("清空完成")
                            }
                        }
                    } else {
                        drawSkipButton(title = "直接给我开通会员") {
                            adminViewModel.vipOpen() {
                                // Mirrors the branch above, writing 99 to the local preference
                                // once vipOpen calls back.
                                AppGlobals.userPre.setVip(99)
                                ToastUtils.showText("vip开通成功")
                            }
                        }
                    }

                    drawSkipButton(title = "测试url与原生交互") {
                        AppWebNavigator.openWebPage(
                            requireActivity(), "http://t.cdn.demo.example/html/test.html", ""
                        )
                    }

                    drawSkipButton(title = "Hash：$userHash") {
                        AppUtil.copyToClipboard(context, userHash)
                        ToastUtils.showRes(R.string.ui_copy_sucess)

                    }
                    // The authorization header and the user agent are built during composition, so
                    // each recomposition of this item rebuilds them before they are shown and
                    // copied.
                    val token = HeaderProvider.INSTANCE.buildAuthorization()
                    drawSkipButton(title = "Token：$token") {
                        AppUtil.copyToClipboard(context, token)
                        ToastUtils.showRes(R.string.ui_copy_sucess)

                    }
                    val ua = HeaderProvider.INSTANCE.buildUserAgent()
                    drawSkipButton(title = " User-Agent：$ua") {
                        AppUtil.copyToClipboard(context, ua)
                        ToastUtils.showRes(R.string.ui_copy_sucess)

                    }

                    drawSkipButton(title = "权限管理") {
                        // The intent comes from NotificationIntents and is started from the
                        // Compose context, which is the host activity.
                        context.startActivity(NotificationIntents.createSettingsIntent(context))
                    }
                    drawSkipButton(title = "清空Captain Call状态/必须是队长才行") {
                        adminViewModel.clearCall() {
                            ToastUtils.showText("清理完成")
                        }
                    }
                    drawSkipButton(title = "添加10万积分") {
                        adminViewModel.pointCreate() {
                            // The toast tells the user to restart the app to see the change,
                            // because nothing on this screen reloads the points.
                            ToastUtils.showText("添加完成，需要重启app才可以看到")
                        }
                    }

                    drawSkipButton(title = "app内跳转到某网页") {
                        // The cast throws ClassCastException unless the host activity is a
                        // BaseRootActivity, and the text typed in the dialog is passed on as the
                        // URL.
                        BottomDialogUtils.showInputMsg(context as BaseRootActivity) {
                            AppWebNavigator.openWebPage(context, it, "测试网页")
                        }
                    }
                    drawSkipButton(title = "跳转到某网页外部浏览器") {
                        BottomDialogUtils.showInputMsg(context as BaseRootActivity) {
                            AppWebNavigator.openExternalUrl(context, it)
                        }
                    }

                    // This uses the same external-open path as the button above, so the typed text
                    // is handed to openExternalUrl unchanged.
                    drawSkipButton(title = "通过意图跳转到外部(测试支付宝支付等)") {
                        BottomDialogUtils.showInputMsg(context as BaseRootActivity) {
                            AppWebNavigator.openExternalUrl(context, it)
                        }
                    }

                }
            }
        }

    }

    /**
     * Left empty because setupViews does all of the setup for this screen.
     */
    override fun initialized() {

    }


}
