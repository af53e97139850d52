/*
 * Hosts the user settings navigation graph and, when started with an entry code, opens one
 * settings page or the account-switch login flow directly. setupViews routes on the code that
 * verifyExtras stores in enterType. Other routes are started through routeLauncher, whose
 * successful result closes this screen, and a language change refreshes the settings view model.
 */
package co.torvalix.user.v2.ui.setting

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.ui.base.RouteIntent
import co.torvalix.lib.common.v2.ui.base.RouteIntents
import co.torvalix.lib.common.v2.viewmodel.common.LanguageViewModel
import co.torvalix.lib.common.v2.viewmodel.user.SettingViewModel
import co.torvalix.user.v2.R
import co.torvalix.user.v2.databinding.M11ActivitySettingBinding
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import unnamed.ViewLifecycle
import unnamed.Logger2
import unnamed.UiUtils

@Route(path = "/v2_user/setting/a")
@AndroidEntryPoint
class SettingActivity :
    Hilt_SettingActivity<M11ActivitySettingBinding>(),
    ViewLifecycle {
    private val tag: String = "SettingActivity"

    private val settingViewModel: SettingViewModel by viewModels()
    private val languageViewModel: LanguageViewModel by viewModels()

    /**
     * Entry code from the caller: 1 to 4 pick a settings page, 5 picks account switching, and -1
     * means no code was given.
     */
    private var enterType: Int = -1
    override fun verifyExtras(): Boolean {
        val type: Serializable? = intent.extras?.getSerializable("ENTER_DATA")
        // A missing extra or a non-Int value falls back to -1, so this check never rejects the
        // launch.
        enterType = (type as? Int) ?: -1
        return true
    }

    /**
     * Every route started here, including those from onShow and onHide, ends this activity through
     * onSuccessFinish when it returns RESULT_OK; other results leave it open.
     */
    private val routeLauncher: ActivityResultLauncher<RouteIntent> =
        registerRouterForActivityResult(object : ActivityResultCallback<ActivityResult> {
            override fun onActivityResult(result: ActivityResult) {
                if (result.resultCode == RESULT_OK) {
                    this@SettingActivity.onSuccessFinish()
                }
            }
        })

    override fun getViewBinding(): M11ActivitySettingBinding =
        M11ActivitySettingBinding.inflate(this.layoutInflater)

    override fun initialized() {
        UiUtils.setStatusBarColor2(this, R.color.L10Color01, false)
        settingViewModel.updateCacheSize()
        // Sets OK as the default result, so the caller gets OK even if nothing else happens.
        setResult(RESULT_OK)
        languageViewModel.updateState.observe(this) { handleChangeData(it) }
    }

    private fun handleChangeData(it: ResponseChangeData<String>) {
        // The loading state updates before the success check, so a failed change still clears the
        // indicator.
        updataLoadingStatus(it.isLoading)
        if (!it.isSuccess) return
        settingViewModel.updateNativeLang()
    }

    // Jumps straight to the page requested by the caller and closes once the user is back on the main settings page.
    override fun setupViews() {
        if (enterType <= 0) return
        val navHost = findNavController(R.id.nav_user_setting)
        val nav: NavController? = navHost
        // Routing only runs from the main settings page, which keeps it from running again on any
        // other page.
        if (nav?.currentDestination?.id != R.id.setting_main) return
        when (enterType) {
            1 -> navHost.navigate(R.id.action_setting_main_to_info)
            2 -> navHost.navigate(R.id.action_setting_main_to_nickname)
            3 -> navHost.navigate(R.id.action_setting_main_to_intro)
            4 -> navHost.navigate(R.id.action_setting_main_to_country)
            5 -> {
                Logger2.logError(tag, "跳转切换账号页面")
                routeLauncher.launch(RouteIntents.userLoginIntent(2))
                return
            }
        }
        // Because this listener is added after navigate, its first call sees the target page and
        // not setting_main. Only a later return to the main page closes the activity.
        navHost.addOnDestinationChangedListener { _: NavController, destination: NavDestination, _: Bundle? ->
            if (destination.id == R.id.setting_main) {
                finish()
            }
        }
    }

    override fun onShow() {
        routeLauncher.launch(RouteIntents.userLoginIntent(2))
    }

    override fun onHide() {
        routeLauncher.launch(RouteIntents.userSecurityIntent())
    }
}
