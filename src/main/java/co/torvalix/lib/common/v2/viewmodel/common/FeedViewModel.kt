/*
 * Forwards feed item actions (delete, call deletion, pinning, privacy and intro settings) to one
 * of three repositories, each through launchNetRequest with the caller's onSuccess as the success
 * block. The repositories are the only state the methods share, and no method depends on another
 * having been called first. deleteCaptainCall differs from the rest: it asks for confirmation
 * before any request is made.
 */
package co.torvalix.lib.common.v2.viewmodel.common

import android.content.Context
import co.torvalix.lib.common.v2.R
import unnamed.CaptainCallRepository
import unnamed.ConfirmDialogHelper
import unnamed.ConfirmCallback
import unnamed.LocalRepository
import unnamed.UserInfoSettingRepository
import unnamed.VoidAction

class FeedViewModel(
    private val mLocalRepository: LocalRepository,
    private val mCaptainCallHistoryRepository: CaptainCallRepository,
    private val mUserInfoSettingRepository: UserInfoSettingRepository,
) : BaseNetViewModel() {

    fun delete(isDialog: Boolean, hash: String, userHash: String, onSuccess: VoidAction) {
        launchNetRequest(
            requestBlock = { mLocalRepository.delete(isDialog, hash, userHash) },
            successBlock = { onSuccess() },
        )
    }

    fun deleteCaptainCall(context: Context, hash: String, onSuccess: VoidAction){
        // The deletion request is launched only inside onAffirm, so nothing is sent unless the
        // user confirms the warning dialog.
        ConfirmDialogHelper.show(
            context = context,
            resId =  R.drawable.l10_icon_warn_06,
            title = context.getString(R.string.ui_popup_delete),
            onConfirm = object :ConfirmCallback{
                override fun onAffirm() {
                    launchNetRequest(
                        requestBlock = { mCaptainCallHistoryRepository.deleteCall(hash) },
                        successBlock = { onSuccess() },
                    )
                }
            }
        )
    }

    fun pinToTop(isDialog: Boolean, hash: String, pin: Boolean, onSuccess: VoidAction) {
        launchNetRequest(
            requestBlock = { mLocalRepository.pinToTop(isDialog, pin.not(), hash) },
            successBlock = { onSuccess() },
        )
    }

    fun setPrivacy(dialogHash: String, privacy: Int, onSuccess: VoidAction) {
        // Privacy is sent as a one-entry map under the key "privacy", e.g. privacy 2 gives
        // {"privacy": 2}.
        val data = mutableMapOf<String, Any>("privacy" to privacy)
        launchNetRequest(
            requestBlock = { mLocalRepository.setPrivacy(dialogHash, data) },
            successBlock = { onSuccess() },
        )
    }

    fun setUserInfoSettingRepository(hash: String, onSuccess: VoidAction){
        launchNetRequest(
            requestBlock = { mUserInfoSettingRepository.updateIntroDialogHash(hash) },
            successBlock = { onSuccess() },
            errBlock = { _, _ ->
                // Errors are ignored here.
            }
        )
    }
}
