/*
 * Base screen for binding a social account. It reads a non-negative entry type from the launching
 * intent, then observes two view models. Bind results show an error toast, offer a rebind prompt
 * for a duplicate-account code, resync local user info, or call onSuccessFinish. Login-check
 * results call onErrFinish, open the main page, or launch UserPrepareActivity, whose result
 * decides whether a user-exit broadcast is sent before returning to main. Subclasses supply the
 * rebind action.
 */
package co.torvalix.user.v2.ui.security

import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import co.torvalix.lib.common.bean.LoginUserStatus
import co.torvalix.lib.common.enums.LoginAndUserStatus
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.config.AppBroadcast
import co.torvalix.lib.common.v2.ui.base.BaseBindingActivity
import co.torvalix.lib.common.v2.viewmodel.user.UserLoginViewModel
import co.torvalix.user.v2.databinding.M11ActivityBindSocialBinding
import co.torvalix.user.v2.ui.prepare.UserPrepareActivity
import co.torvalix.user.v2.viewmodel.UserAccountViewModel
import unnamed.ConfirmCallback
import unnamed.PopupDialogs
import unnamed.ToastUtils
import unnamed.getSerializableCompat

abstract class BindSocialActivity : BaseBindingActivity<M11ActivityBindSocialBinding>() {

    val accountViewModel: UserAccountViewModel by viewModels()
    val loginViewModel: UserLoginViewModel by viewModels()

    /**
     * Stays -1 until verifyExtras accepts an extra, and only this class can change it.
     */
    var enterType = -1
        private set

    private fun handleResponse(resp: ResponseChangeData<String>) {
        // The loading state is passed on before the early return, so the non-loading emission that
        // follows also updates it.
        updataLoadingStatus(resp.isLoading)
        if (resp.isLoading) return
        // A null response becomes empty, matches no code, and reaches onSuccessFinish when the
        // call succeeded.
        val response = resp.response ?: ""

        when {
            !resp.isSuccess -> ToastUtils.show(resp.errText)

            response == "RESPONSE_ERR_DUPLICATE_WECHAT" -> showDuplicateDialog()

            response == "RESPONSE_ERR_DUPLICATE_FACEBOOK" -> showDuplicateDialog()

            // This branch resyncs user info and does not finish the screen.
            response == "RESPONSE_SOCIAL_BIND_SUCCESS" -> {
                accountViewModel.syncLocalUserInfoData()
            }

            else -> onSuccessFinish()
        }
    }

    fun showDuplicateDialog() {
        PopupDialogs.INSTANCE.showSocialAccountPrompt(this@BindSocialActivity, object : ConfirmCallback {
            override fun onConfirm() {
                onRebindConfirmed()
            }
        })
    }

    /**
     * Runs only after the user confirms the duplicate-account prompt.
     */
    abstract fun onRebindConfirmed();
    private val prepareLauncher = registerStartForActivityResult { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val loginInfo: LoginUserStatus? = data?.let {
                it.getSerializableCompat("login_status", LoginUserStatus::class.java)
            }
            // A missing result extra is handled like a NO_LOGIN status, so the exit broadcast is
            // sent in both cases.
            if (loginInfo == null || loginInfo.status == LoginAndUserStatus.NO_LOGIN) {
                // 发送退出登录广播
                val intent = Intent().apply {
                    action = AppBroadcast.userExit
                }
                AppGlobals.gContext.sendBroadcast(intent);
            }
            // Any RESULT_OK result opens main and closes this screen; other result codes leave it
            // open.
            PageUtils.instance.openAppMain(this@BindSocialActivity)
            finish()
        }
    }

    fun handleLoginCheck(resp: ResponseChangeData<Boolean>) {
        updataLoadingStatus(resp.isLoading)
        if (resp.isLoading) return

        when {
            // A failed check does nothing beyond the loading update above.
            !resp.isSuccess -> {
            }

            resp.errText == "LOGIN_CANCEL" -> {
                onErrFinish()
            }

            // Both false and null skip the prepare screen.
            resp.response != true -> {
                PageUtils.instance.openAppMain(this@BindSocialActivity)
            }

            else -> {
                prepareLauncher.launch(Intent(this@BindSocialActivity, UserPrepareActivity::class.java))
            }
        }
    }

    override fun verifyExtras(): Boolean {
        val value = intent.extras?.let { bundle ->
            bundle.takeIf { it.containsKey("ENTER_DATA") }?.getSerializable("ENTER_DATA") as? Int
        } ?: return false
        enterType = value
        return enterType >= 0
    }

    override fun initialized() {
        accountViewModel.responseChangeLiveData.observe(this) { handleResponse(it) }
        loginViewModel.status.observe(this) { handleLoginCheck(it) }
        loginViewModel.setLoginType(2)
    }

    override fun setupViews() {
    }

    override fun getViewBinding(): M11ActivityBindSocialBinding {
        return M11ActivityBindSocialBinding.inflate(layoutInflater)
    }
}
