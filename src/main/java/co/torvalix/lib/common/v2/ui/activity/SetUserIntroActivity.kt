package co.torvalix.lib.common.v2.ui.activity

import androidx.navigation.fragment.NavHostFragment
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.databinding.ActivitySetUserIntroBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * The user-intro page on its own: the settings graph (nav_user_setting) in the setting_main
 * container, jumped straight to its intro page as SettingActivity does for a direct jump, and closed
 * once the user is back on the main settings page.
 */
@AndroidEntryPoint
class SetUserIntroActivity : Hilt_SetUserIntroActivity<ActivitySetUserIntroBinding>() {

    override fun getViewBinding(): ActivitySetUserIntroBinding =
        ActivitySetUserIntroBinding.inflate(layoutInflater)

    override fun setupViews() {
        val navHost = NavHostFragment.create(R.xml.nav_user_setting)
        supportFragmentManager.beginTransaction()
            .replace(mBinding.settingMain.id, navHost)
            .setPrimaryNavigationFragment(navHost)
            .commitNow()
        val nav = navHost.navController
        nav.navigate(R.id.action_setting_main_to_intro)
        // Added after the jump, so only a return to the main settings page closes this one.
        nav.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.setting_main) finish()
        }
    }

    override fun initialized() {
    }
}
