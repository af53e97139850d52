/*
 * Runs a login screen that reads LoginSkipData from the launching intent, watches
 * loginViewModel.status and decides how the activity ends. A WeChat sign-in request goes out
 * through the SDK, and the returned code comes back as an app-local broadcast that is passed to
 * loginViewModel.loginWithWeChat. Each status update either shows an error, finishes with an
 * error, opens UserPrepareActivity, or ends through handleLoginStatus. The prepare screen's result
 * comes back through loginResultLauncher into that same handleLoginStatus path. mSkipData is set
 * only by verifyExtras, so initialized and handleLoginStatus rely on verifyExtras having returned
 * true first.
 */
package co.torvalix.user.v2.ui.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import co.torvalix.lib.common.bean.LoginUserStatus
import co.torvalix.lib.common.enums.LoginAndUserStatus
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.LoginSkipData
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.config.AppBroadcast
import co.torvalix.lib.common.v2.ui.base.BaseBindingActivity
import co.torvalix.lib.common.v2.viewmodel.user.MessageCodeViewModel
import co.torvalix.lib.common.v2.viewmodel.user.UserLoginViewModel
import co.torvalix.user.v2.R
import co.torvalix.user.v2.databinding.M11ActivityLoginBinding
import co.torvalix.user.v2.ui.prepare.UserPrepareActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import unnamed.ChunkedLogger
import unnamed.LoginCallback
import unnamed.LoginSession
import unnamed.PageLifecycle
import unnamed.getSerializableCompat
import unnamed.ToastUtils
import unnamed.UiUtils
import unnamed.WeChatApiHolder
import unnamed.WindowStyler

abstract class UserLoginActivity : BaseBindingActivity<M11ActivityLoginBinding>(),
    PageLifecycle, LoginCallback {
    /**
     * Reading this before verifyExtras succeeds throws UninitializedPropertyAccessException.
     * loginModel chooses both the login type and the finish path, and mobileFlag opens the mobile
     * page.
     */
    lateinit var mSkipData: LoginSkipData

    private val tag = "UserLoginActivity"

    val loginViewModel: UserLoginViewModel by viewModels()
    protected val messageCodeViewModel: MessageCodeViewModel by viewModels()

    /**
     * Only RESULT_OK is handled, and any other result code leaves the screen open. A missing
     * "login_status" extra arrives as null, which handleLoginStatus treats as failure.
     */
    private val loginResultLauncher = registerStartForActivityResult { result ->
        if (result.resultCode == RESULT_OK) {
            val bundle = result.data
            handleLoginStatus(
                bundle?.getSerializableCompat("login_status", LoginUserStatus::class.java)
            )
        }
    }

    override fun initWindow() {
        WindowStyler.setup(this)
    }

    override fun initData() {
    }

    override fun setupViews() {
        initWindow()
        initData()
        initListener()
    }

    private fun registerWeChatReceiver() {
        // Registration happens inside apply, so the third argument `this` is the IntentFilter.
        // Because the receiver is not exported, only this app's broadcasts reach it.
        IntentFilter().apply {
            addAction(AppBroadcast.userLogin4WeChat)
            ContextCompat.registerReceiver(
                this@UserLoginActivity,
                wechatReceiver,
                this,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }

    }

    private val wechatReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (intent.action == AppBroadcast.userLogin4WeChat) {
                // A missing "ENTER_TEXT" extra becomes an empty code rather than skipping the
                // call.
                loginViewModel.loginWithWeChat(
                    intent.extras?.getString("ENTER_TEXT", "") ?: "",
                )
            }
        }
    }

    private fun handleLoginStatus(loginStatus: LoginUserStatus?) {
        ChunkedLogger.error(tag, "loginStatus  $loginStatus")
        ChunkedLogger.error(tag, "mSkipData.loginModel ${mSkipData.loginModel}")
        if (loginStatus == null) {
            onErrFinish()
            return
        }
        val resultIntent = Bundle().also {
            it.putSerializable("login_status", loginStatus)
        }

        // Models 0 and any unlisted value both return the bundle to the caller. Model 2 opens the
        // main page instead; for example, a NO_LOGIN status there also broadcasts userExit before
        // finishing.
        when (mSkipData.loginModel) {
            0 -> {
                onSuccessFinish(resultIntent)
            }

            2 -> {
                PageUtils.instance.openAppMain(this)
                if (loginStatus.status === LoginAndUserStatus.NO_LOGIN) {
                    val intent = Intent()
                    intent.action = AppBroadcast.userExit
                    AppGlobals.gContext.sendBroadcast(intent)
                }
                finish()
            }

            else -> {
                onSuccessFinish(resultIntent)
            }
        }
    }

    /*登陆接口数据变化监听*/
    fun handleResponseChange(data: ResponseChangeData<Boolean>) {
        // While loading, only the indicator changes and the status is not acted on.
        updataLoadingStatus(data.isLoading)
        if (data.isLoading) {
            return
        }
        // A failure with empty errText shows nothing and leaves the screen open.
        if (!data.isSuccess) {
            if (!TextUtils.isEmpty(data.errText)) ToastUtils.show(data.errText)
            return
        }
        // "LOGIN_CANCEL" is checked only after isSuccess, so a cancel reported as a failure only
        // shows a toast.
        if (data.errText == "LOGIN_CANCEL") {
            onErrFinish()
            return
        }
        // true opens UserPrepareActivity. false or null ends with LOGIN_NO_INFO.
        if (data.response == true) {
            loginResultLauncher.launch(Intent(this, UserPrepareActivity::class.java))
            return
        }
        handleLoginStatus(LoginUserStatus(LoginAndUserStatus.LOGIN_NO_INFO))
    }

    override fun initialized() {
        UiUtils.setStatusBarColor2(this, R.color.L10Color01, false)
        LoginSession.prepare()
        // Paired with unregisterReceiver in onDestroy.
        registerWeChatReceiver()
        loginViewModel.status
            .observe(this) { handleResponseChange(it) }
        loginViewModel.setLoginType(mSkipData.loginModel)
        if (mSkipData.mobileFlag) {
            val navController = findNavController(R.id.nav_user_login)
            // The early return also skips adding the listener, so mobileFlag has no effect unless
            // login_three is the current page.
            if (navController.currentDestination?.id != R.id.login_three) return
            navController.navigate(R.id.action_login_three_to_mobile)
            // Registered after navigate, so returning to login_three from the mobile page closes
            // the whole activity instead of showing the three-way page.
            navController.addOnDestinationChangedListener { _, destination, _ ->
                if (destination.id == R.id.login_three) {
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(wechatReceiver)
    }

    override fun getViewBinding(): M11ActivityLoginBinding =
        M11ActivityLoginBinding.inflate(layoutInflater)

    override fun verifyExtras(): Boolean {
        // An exact class match is required. A subclass of LoginSkipData or a missing key yields
        // null, making verifyExtras return false.
        val skipData = intent.extras?.let {
            if (it.containsKey("ENTER_DATA")) it else null
        }?.let {
            it.getSerializable("ENTER_DATA").let { it1 ->
                val serializable: LoginSkipData? =
                    if (LoginSkipData::class.java == it1?.javaClass) {
                        it1 as LoginSkipData?
                    } else {
                        null
                    }
                serializable
            }
        } ?: return false
        this.mSkipData = skipData
        return true
    }

    override fun initListener() {

    }

    /**
     * Asks WeChat for a sign-in code; the code comes back through WXEntryActivity's broadcast
     * (registerWeChatReceiver). When WeChat takes no request, the user is told it is not available.
     */
    override fun loginWithWechat() {
        val req = SendAuth.Req()
        // This scope and state are sent unchanged to WeChat with the request.
        req.scope = "snsapi_userinfo"
        req.state = "torvalix_login"
        if (!WeChatApiHolder.getApi(this).sendReq(req)) {
            ToastUtils.show(getString(R.string.login_wechat_not_available))
        }
    }

    /** Google sign-in is not available in this build. */
    override fun loginWithGoogle() {
        ToastUtils.show(getString(R.string.login_google_not_available))
    }

    /** Facebook sign-in is not available in this build. */
    override fun loginWithFacebook() {
        ToastUtils.show(getString(R.string.login_facebook_not_available))
    }
}
