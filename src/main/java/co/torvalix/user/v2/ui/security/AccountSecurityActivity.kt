/*
 * Runs an account-security flow inside a navigation host and picks the first screen from an
 * integer enter type taken from the launch intent. initialized registers a broadcast receiver,
 * observes both view models and starts loading. The first account emission with initFlag set opens
 * the step that enterType asks for. When the user comes back to the home destination, the
 * destination listener in setupViews acts according to which screen was left. Responses from both
 * view models go through handleBindResponse. Social unbinding is offered only while at least two
 * sign-in methods are bound.
 */
package co.torvalix.user.v2.ui.security

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import co.torvalix.lib.common.enums.Account
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.config.AppBroadcast
import co.torvalix.lib.common.v2.tryCatchFinally
import co.torvalix.lib.common.v2.ui.base.BaseBindingActivity
import co.torvalix.user.v2.R
import co.torvalix.user.v2.databinding.M11ActivityAccountSecurityBinding
import co.torvalix.user.v2.viewmodel.UserAccountViewModel
import co.torvalix.user.v2.viewmodel.UserAssetsViewModel
import unnamed.AccountActionListener
import unnamed.AccountPrompts
import unnamed.AccountTracker
import unnamed.ConfirmCallback
import unnamed.Logger2
import unnamed.PopupDialogs
import unnamed.ToastUtils
import unnamed.UiUtils

/**
 * Subclasses can override the open hooks: navigateToStep, openMobileBind, openFacebookBind,
 * openGoogleBind and showWeChatUnbound. openFacebookBind and openGoogleBind do nothing here.
 */
abstract class AccountSecurityActivity : BaseBindingActivity<M11ActivityAccountSecurityBinding>(),
    AccountActionListener {

    override fun getViewBinding(): M11ActivityAccountSecurityBinding =
        M11ActivityAccountSecurityBinding.inflate(layoutInflater)

    /** 用户传递的参数 */
    private var enterType = -1
    /**
     * Holds the id of the destination that was last shown. The destination listener reads it as
     * the screen being left before overwriting it, and -1 means no destination has been recorded
     * yet.
     */
    private var navTarget = -1
    /**
     * Stays true until resumePendingCheck has run once. After that, returning home from most
     * screens can finish the activity with success.
     */
    private var pendingCheck: Boolean = true

    private val logTag = "AccountSecurityActivity"
    val accountViewModel: UserAccountViewModel by viewModels()
    private val assetsViewModel: UserAssetsViewModel by viewModels()

    /**
     * The receiver is registered before any loading starts, so a WeChat login broadcast can be
     * handled from the start. Both view models send their responses to the same handler.
     */
    override fun initialized() {
        registerLoginReceiver()

        // This fires on every account emission, but the pendingCheck guard in resumePendingCheck
        // makes only the first emission with initFlag open a step.
        accountViewModel.accountLiveData.observe(this) {
            if (it.initFlag) {
                resumePendingCheck()
            }
        }
        accountViewModel.responseChangeLiveData.observe(this) { handleBindResponse(it) }
        accountViewModel.refreshAccountData()

        assetsViewModel.fetchWithdrawAccountData()
        assetsViewModel.fetchWithdrawBankList()
        assetsViewModel.responseChange.observe(this) { handleBindResponse(it) }
    }

    override fun setupViews() {
        UiUtils.setStatusBarColor2(this, R.color.L10Color01, false)
        // prevDest is captured before navTarget is replaced, so the branch sees the screen that
        // was left. For example, a pop from account_mobile_check to home calls onMobileCheckType.
        findNavController(R.id.nav_account_security).addOnDestinationChangedListener { _, destination, _ ->
            val isHome = destination.id == R.id.account_security
            val prevDest = navTarget
            navTarget = destination.id

            if (isHome) {
                when (prevDest) {
                    R.id.account_mobile_check -> onMobileCheckType()
                    R.id.account_mobile_bind -> handleCheckResult()
                    else -> {
                        // Any other screen returning home, such as a withdraw screen, finishes
                        // with success once the initial step has run and the activity was not
                        // entered with type 0.
                        if (!pendingCheck && enterType != 0) {
                            onSuccessFinish()
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps 11, 12 and 13 to the withdraw steps and 1 to the mobile check. Type 0 and any other
     * value leave the home screen showing.
     */
    private fun resumePendingCheck() {
        if (!pendingCheck) return
        pendingCheck = false

        when (enterType) {
            11 -> openWithdrawAccountSecure()
            12 -> openWithdrawAccount()
            13 -> openWithdrawBankcard()
            1 -> openMobileCheck()
            else -> {}
        }
    }

    /**
     * Reads ENTER_DATA as a Serializable cast to Int. Missing extras, a missing key or a value
     * that is not an Int returns false, and so does a negative value. For example, ENTER_DATA=12
     * sets enterType to 12 and returns true.
     */
    override fun verifyExtras(): Boolean {
        val enterData = intent.extras?.let {
            val key = "ENTER_DATA"
            if (it.containsKey(key)) it.getSerializable(key) as? Int else null
        } ?: return false
        enterType = enterData

        return (enterType >= 0)
    }

    /**
     * The mobile check is reset with pageType first, so a later result carries this step's type.
     * Types 11 and 12 lead to the same withdraw-account destination, and any other value only
     * resets the check.
     */
    open fun navigateToStep(pageType: Int) {
        accountViewModel.resetMobileCheck(pageType)
        val nav = findNavController(R.id.nav_account_security)

        when (pageType) {
            11 -> {
                navTarget = R.id.account_withdraw_account
                nav.navigate(R.id.action_security_to_withdraw_account)
            }

            12 -> {
                navTarget = R.id.account_withdraw_account
                nav.navigate(R.id.action_security_to_withdraw_account)
            }

            13 -> {
                navTarget = R.id.account_withdraw_bankcard
                nav.navigate(R.id.action_security_to_withdraw_bankcard)
            }

            10 -> {
                navTarget = R.id.account_mobile_check
                nav.navigate(R.id.action_security_to_mobile_check)
            }
        }
    }

    /**
     * RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app. onDestroy removes the
     * receiver.
     */
    private fun registerLoginReceiver() {
        val loginIntentFilter = IntentFilter()
        loginIntentFilter.addAction(AppBroadcast.userLogin4WeChat)
        ContextCompat.registerReceiver(
            this,
            loginReceiver,
            loginIntentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    private val loginReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (intent.action == AppBroadcast.userLogin4WeChat) {
                // A missing ENTER_TEXT extra is passed to bind4WeChat as an empty string.
                val enterText = intent.extras?.getString("ENTER_TEXT", "") ?: ""
                accountViewModel.bind4WeChat(enterText)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, which is why the call runs inside tryCatchFinally.
        tryCatchFinally({ unregisterReceiver(loginReceiver) })
    }

    /**
     * Back pops inner screens one at a time, and only at the home destination does it finish
     * through onErrFinish.
     */
    override fun onBackPressed() {
        tryCatchFinally({
            val nav = findNavController(R.id.nav_account_security)
            if (nav.currentDestination?.id != R.id.account_security) {
                nav.popBackStack()
            } else {
                onErrFinish()
            }
        })
    }

    /** 处理请求响应 */
    private fun handleBindResponse(data: ResponseChangeData<String>) {
        // The loading state is updated on every emission, before any other check.
        updataLoadingStatus(data.isLoading)
        // Emissions that are neither loading nor successful only update the loading state. Error
        // text is shown and stops the dispatch.
        if (data.isLoading || data.isSuccess) {
            if (!TextUtils.isEmpty(data.errText)) {
                ToastUtils.show(data.errText)
                return
            }

            // A null response becomes an empty string, which matches no case.
            when (data.response ?: "") {
                "RESPONSE_SOCIAL_BIND_SUCCESS" -> {
                    accountViewModel.syncLocalUserInfoData()
                }

                "RESPONSE_MOBILE_BIND_SUCCESS" -> {
                    // The pop happens only while the bind screen is showing. It fires the
                    // destination listener with prevDest account_mobile_bind, which leads into
                    // handleCheckResult.
                    if (findNavController(R.id.nav_account_security).currentDestination?.id == R.id.account_mobile_bind) {
                        findNavController(R.id.nav_account_security).popBackStack()
                    }
                }

                "RESPONSE_WITHDRAW_BIND_SUCCESS" -> {
                    if (findNavController(R.id.nav_account_security).currentDestination?.id == R.id.account_mobile_check) {
                        findNavController(R.id.nav_account_security).navigate(R.id.account_security)
                    }
                }

                "RESPONSE_ERR_DUPLICATE_FACEBOOK" -> {
                    val guideTips = getString(R.string.binding_failure_guide_fb)
                    PopupDialogs.INSTANCE.showBindingFailure(this, guideTips, null)
                }

                "RESPONSE_ERR_DUPLICATE_WECHAT" -> {
                    val guideTips = getString(R.string.binding_failure_guide_wx)
                    PopupDialogs.INSTANCE.showBindingFailure(this, guideTips, null)
                }

                "RESPONSE_MOBILE_CHECK_SUCCESS" -> {
                    // Popping from the check screen makes the destination listener call
                    // onMobileCheckType.
                    if (findNavController(R.id.nav_account_security).currentDestination?.id == R.id.account_mobile_check) {
                        findNavController(R.id.nav_account_security).popBackStack()
                    }
                }

                "RESPONSE_WITHDRAW_MESSAGE_CHECK_SUCCESS" -> {
                    // The stored check result is the input for binding the withdraw account. If no
                    // result is stored, nothing happens.
                    accountViewModel.mobileCheckLiveData.value?.let {
                        assetsViewModel.bindWithdrawAccount(it)
                    }
                }

                "RESPONSE_ERR_ACCOUNT_INVALID" -> ToastUtils.show(R.string.error_acc_invalid)

                "RESPONSE_ACCOUNT_DELETE_SUCCESS" -> {
                    // On confirm this opens the main page, broadcasts userExit through the global
                    // context, then finishes.
                    PopupDialogs.INSTANCE.showAccountDeleted(this, object : ConfirmCallback {
                        override fun onConfirm() {
                            PageUtils.instance.openAppMain(this@AccountSecurityActivity)
                            val loginIntent = Intent()
                            loginIntent.action = AppBroadcast.userExit
                            AppGlobals.gContext.sendBroadcast(loginIntent)
                            finish()
                        }
                    })
                }
            }
        }
    }

    // ------------------- 统一校验分发 -------------------
    /** 检查结果响应 */
    private fun handleCheckResult() {
        // Runs after the user returns home from the mobile-bind screen. Type 0 stays put, and a
        // failed check ends with onErrFinish. Type 1 finishes with success, and types 11 to 13
        // continue to the withdraw step that was first asked for. For example, type 13 with
        // rightFlag true calls openWithdrawBankcard.
        val result = accountViewModel.mobileCheckLiveData.value ?: return

        if (enterType == 0) {
            return
        }
        if (!result.rightFlag) {
            onErrFinish()
            return
        }

        when (enterType) {
            1 -> {
                onSuccessFinish()
            }

            11 -> {
                openWithdrawAccountSecure()
            }

            12 -> {
                openWithdrawAccount()
            }

            13 -> {
                openWithdrawBankcard()
            }
        }
    }

    /** 手机校验页返回后的处理 */
    private fun onMobileCheckType() {
        // Runs after the user returns home from the check screen. A type 10 result comes from
        // checking before a bind, so it opens the bind screen next. Types 11 to 13 finish with
        // success under the same guard as the listener.
        val result = accountViewModel.mobileCheckLiveData.value ?: return
        if (!result.rightFlag) {
            return
        }

        when (result.type) {
            10 -> openMobileBind()
            11, 12, 13 -> {
                if (!pendingCheck && enterType != 0) {
                    onSuccessFinish()
                }
            }
        }
    }


    // ---------------------------------------------------
    // 🌈 账户绑定与解绑操作
    // ---------------------------------------------------

    /** 打开手机绑定 */
    open fun openMobileBind() {
        // Resets the check with type 1 so the bind result is not mistaken for an earlier step.
        accountViewModel.resetMobileCheck(1)
        val nav = findNavController(R.id.nav_account_security)
        navTarget = R.id.account_mobile_bind
        nav.navigate(R.id.action_security_to_mobile_bind)
    }

    /** 打开手机校验 */
    override fun openMobileCheck() {
        // Without a mobile number the user goes straight to binding. Otherwise step 10 checks
        // first, and a successful check then opens the bind screen through onMobileCheckType.
        val accountLiveData = accountViewModel.accountLiveData.value ?: return
        if (TextUtils.isEmpty(accountLiveData.mobileNumber)) {
            openMobileBind()
        } else {
            navigateToStep(10)
        }
    }

    /** 打开 Facebook 绑定 */
    open fun openFacebookBind() {}

    /**
     * An empty value opens the bind hook. A stored value means the account is already linked, so
     * bindAccount asks whether to unbind it. bindWeChat and bindGoogle follow the same pattern.
     */
    override fun bindFacebook() {
        val accountLiveData = accountViewModel.accountLiveData.value ?: return
        if (TextUtils.isEmpty(accountLiveData.faceBook)) {
            openFacebookBind()
        } else {
            bindAccount(Account.FaceBook)
        }
    }

    /** 打开微信绑定 */
    override fun bindWeChat() {
        val accountLiveData = accountViewModel.accountLiveData.value ?: return
        if (TextUtils.isEmpty(accountLiveData.weChat)) {
            showWeChatUnbound()
        } else {
            bindAccount(Account.Wechat)
        }
    }

    open fun showWeChatUnbound() {
        AccountPrompts.showWeChatUnbound(this)
    }

    /** 打开 Google 绑定 */
    open fun openGoogleBind() {}

    override fun bindGoogle() {
        val accountLiveData = accountViewModel.accountLiveData.value ?: return
        if (TextUtils.isEmpty(accountLiveData.google)) {
            openGoogleBind()
        } else {
            bindAccount(Account.Google)
        }
    }

    /** 打开绑定提现账号 */
    override fun openWithdrawAccount() {
        // A withdraw step needs a mobile number; without one the user is sent to bind a mobile
        // first, and for enterType 12 handleCheckResult returns to this step afterwards. The
        // second tracking argument is true only when enterType is 0.
        val accountLiveData = accountViewModel.accountLiveData.value ?: return
        if (TextUtils.isEmpty(accountLiveData.mobileNumber)) {
            openMobileBind()
        } else {
            navigateToStep(12)
            AccountTracker.trackClick(6, enterType == 0)
        }
    }

    /** 打开绑定提现账号 */
    override fun openWithdrawAccountSecure() {
        val accountLiveData = accountViewModel.accountLiveData.value ?: return
        if (TextUtils.isEmpty(accountLiveData.mobileNumber)) {
            openMobileBind()
        } else {
            navigateToStep(11)
            AccountTracker.trackClick(7, enterType == 0)
        }
    }

    /** 打开绑定提现银行卡 */
    override fun openWithdrawBankcard() {
        val accountLiveData = accountViewModel.accountLiveData.value ?: return
        if (TextUtils.isEmpty(accountLiveData.mobileNumber)) {
            openMobileBind()
        } else {
            navigateToStep(13)
            AccountTracker.trackClick(101, enterType == 0)
        }
    }

    /**
     * res keeps the false empty-flags, which are the bound methods. Because the chosen account is
     * already bound, a size of at least 2 means another method stays bound. For example, mobile
     * plus WeChat gives size 2 and shows the confirm dialog, while WeChat alone gives size 1 and
     * shows the error.
     */
    private fun bindAccount(account: Account) {
        val accountData = accountViewModel.accountLiveData.value ?: return
        val mobileNoneFlag = TextUtils.isEmpty(accountData.mobileNumber)
        val facebookNoneFlag = TextUtils.isEmpty(accountData.faceBook)
        val wechatNoneFlag = TextUtils.isEmpty(accountData.weChat)
        val googleNoneFlag = TextUtils.isEmpty(accountData.google)

        val res = listOf(
            mobileNoneFlag,
            facebookNoneFlag,
            wechatNoneFlag,
            googleNoneFlag
        ).filter { !it }

        Logger2.error(logTag, "mobileNoneFlag $mobileNoneFlag facebookNoneFlag $facebookNoneFlag  wechatNoneFlag$wechatNoneFlag googleNoneFlag$googleNoneFlag")
        Logger2.error(logTag, "newRes ${res}")

        // 已绑定的方式少于两种时只给出提示
        if (res.size < 2) {
            PopupDialogs.INSTANCE.showUnboundError(this, null)
            return
        }

        // The unbind request is sent only when the user confirms the dialog.
        val callback = object : ConfirmCallback {
            override fun onConfirm() {
                when (account) {
                    Account.FaceBook -> accountViewModel.submitUnbindFaceBook()
                    Account.Wechat -> accountViewModel.submitUnbindWeChat()
                    Account.Google -> accountViewModel.submitUnbindGoogle()
                }
            }
        }

        val channel = when (account) {
            Account.FaceBook -> getString(R.string.login_main_facebook)
            Account.Wechat -> getString(R.string.login_main_wechat)
            Account.Google -> getString(R.string.login_main_google)
        }

        // Holds the stored identifier of the chosen account, which is passed to the confirm dialog
        // alongside the channel label.
        val date = when (account) {
            Account.FaceBook -> accountData.faceBook
            Account.Wechat -> accountData.weChat
            Account.Google -> accountData.google
        }

        PopupDialogs.INSTANCE.showUnbindConfirm(this, channel, date, callback)
    }

    /**
     * Does nothing until the assets requested in initialized have loaded. Confirming calls
     * deleteAccount, and a delete-success response that reaches handleBindResponse then shows the
     * account-deleted dialog.
     */
    override fun showWithdrawPointDialog() {
        val data = assetsViewModel.assetsLiveData.value ?: return
        val callback = object : ConfirmCallback {
            override fun onConfirm() {
                accountViewModel.deleteAccount()
            }
        }
        PopupDialogs.INSTANCE.showCustomDialog(this, data.holderPoint, data.holderDiamond, callback)
    }

}
