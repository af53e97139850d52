/*
 * Hosts the Compose welcome scene and turns its callbacks into navigation to the home screen,
 * login, web pages or the app update page. Startup runs inside a one-time effect: it clears the
 * status bar colour, applies the stored UI language, observes whether the agreement dialog should
 * show, then starts the view model's init. A successful login launches the main activity through
 * the home launcher. Any home result except RESULT_ERR reloads init. Agreeing in the dialog
 * records consent, initialises the SDK, posts a sticky event and starts init again.
 */
package co.torvalix.user.v2.ui.welcome

import android.content.Intent
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.PrivacyInitializer
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.assist.NoticeActionManage
import co.torvalix.lib.common.v2.bean.common.WebSkipData
import co.torvalix.lib.common.v2.config.TorvalixUILanguage
import co.torvalix.lib.common.v2.ui.base.RouteIntent
import co.torvalix.lib.common.v2.ui.base.RouteIntents
import co.torvalix.lib.common.v2.ui.dialog.dialog.main.AppMainActivity
import co.torvalix.lib.common.v2.viewmodel.common.LanguageViewModel
import co.torvalix.lib.common.web.web.WebActivity
import co.torvalix.user.v2.viewmodel.AppInitialViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.ProvideWindowInsets
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import dagger.hilt.android.AndroidEntryPoint
import unnamed.EventBusPoster
import unnamed.AppUrls
import unnamed.PrivacyPrefs

@AndroidEntryPoint
@Route(path = "/v2_user/welcome/a")
class WelcomeActivity : Hilt_WelcomeActivity() {
    private val languageViewModel: LanguageViewModel by viewModels()
    private val initialViewModel: AppInitialViewModel by viewModels()

    private fun skipMainView() {
        homeLauncher.launch(RouteIntents.homeMainIntent())
    }

    private fun skipLoginView(type: Int, isPwd: Boolean) {
        loginLauncher.launch(RouteIntents.userLoginIntent(type, isPwd))
    }

    /**
     * Both launchers are property initialisers, so they are registered while the activity is
     * constructed, before it is started, as the activity result API requires.
     */
    private val homeLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                // The RESULT_ERR code from the home screen closes the welcome screen too.
                RESULT_ERR -> finish()

                // RESULT_OK and every other code take the same path and rerun init on this screen.
                RESULT_OK -> initialViewModel.reloadInit()
                else -> initialViewModel.reloadInit()
            }
        }

    /**
     * Only RESULT_OK moves on to the main activity. Any other result leaves the user on the
     * welcome screen.
     */
    private val loginLauncher: ActivityResultLauncher<RouteIntent> =
        registerRouterForActivityResult {
            if (it.resultCode == RESULT_OK) {
                // The main activity goes through homeLauncher, so its result is handled the same
                // way as a direct trip home.
                homeLauncher.launch(Intent(this, AppMainActivity::class.java))
            }
        }

    override fun onSetupCreate() {
        // Content draws behind the system bars, so the scene is given the status bar height to pad
        // itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        AppEventUtils.track("p_ob_launch")
        setContent {
            ProvideWindowInsets {
                val systemUiController = rememberSystemUiController()
                val toolbarHeight = 56.dp
                // Converts the status bar's top inset from pixels to dp using the current screen
                // density.
                val statusHeight = with(LocalDensity.current) { LocalWindowInsets.current.statusBars.top.toDp() }
                WelcomeScene(
                    dataModel = initialViewModel,
                    languageModel = languageViewModel,
                    onClickUpdateApp = ::skipUpdateAppView,
                    onSkipMainView = ::skipMainView,
                    onClickLoginView = ::skipLoginView,
                    onClickWeb = ::skipWebView,
                    systemUiController = systemUiController,
                    statusBarHeightDp = statusHeight, activity = this
                )

                // With the constant Unit key, this block runs once when the scene first enters
                // composition, not on later recompositions.
                LaunchedEffect(Unit) {
                    systemUiController.setStatusBarColor(Color.Transparent)
                    TorvalixUILanguage.updateUILanguage(
                        this@WelcomeActivity,
                        AppGlobals.appPre.localUILang
                    )

                    // Show the agreement dialog whenever the view model asks for it
                    initialViewModel.agreementVisible().observe(this@WelcomeActivity) { showAgreementDialog(it) }

                    initialViewModel.startInit()
                }
            }
        }
    }

    /**
     * Finishing after opening the update page leaves no welcome screen behind it.
     */
    private fun skipUpdateAppView(){
        NoticeActionManage.openAppPage(this)
        finish()
    }

    private fun skipWebView(url: String) {
        val data = WebSkipData(url, "")
        val intent = Intent(this, WebActivity::class.java)
        // The page data travels under the "ENTER_DATA" extra key.
        intent.putExtra("ENTER_DATA", data)
        startActivity(intent)
    }

    /**
     * Created on first need and then reused for every later show.
     */
    private var agreementDialog: AgreementDialog? = null


    private fun showAgreementDialog(isHide: Boolean) {
        // The dialog is shown only for a true value. A false value returns without dismissing a
        // dialog that is already open.
        if (!isHide) return

        if (agreementDialog == null) {
            agreementDialog = AgreementDialog(this, agreementCallback)
        }
        agreementDialog?.show()

        // Tracked on each true value, including repeats.
        AppEventUtils.track("pop_agreement")
    }

    private val agreementCallback = object : AgreementDialog.AgreementAction {
        override fun onPrivacyClick() {
            skipWebView(AppUrls.getPrivacyUrl())
        }

        override fun onUserAgreementClick() {
            skipWebView(AppUrls.getTermsUrl())
        }

        // Declining records action 0 and closes the screen, so init does not continue.
        override fun onCancel() {
            AppEventUtils.trackAction("pop_agreement", 0)
            finish()
        }

        // Consent is recorded before the SDK setup and init restart run. The dialog is dismissed
        // only after init has been started.
        override fun onAgree() {
            PrivacyPrefs.markPrivacyInitialized()
            AppEventUtils.trackAction("pop_agreement", 1)
            val app = application

            PrivacyInitializer.INSTANCE.initSdk(app)
            EventBusPoster.INSTANCE.postPushSticky()

            initialViewModel.startInit()

            agreementDialog?.dismiss()
        }
    }
}
