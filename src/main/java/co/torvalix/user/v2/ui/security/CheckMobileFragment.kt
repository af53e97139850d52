/*
 * Verifies ownership of the user's existing mobile number rather than binding a new one. On submit
 * it reads the current mobile check result. It either sends the SMS code for checking or, for
 * asset types 11 to 13, binds a withdraw account. A successful code check comes back through
 * tokenChange, and its token is passed on for owner verification.
 */
package co.torvalix.user.v2.ui.security

import android.text.TextUtils
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import co.torvalix.lib.common.v2.bean.user.MessageTokenChanger
import co.torvalix.user.v2.R
import co.torvalix.user.v2.viewmodel.UserAssetsViewModel

class CheckMobileFragment : AccountMobileFragment() {
    private val assetsViewModel by activityViewModels<UserAssetsViewModel>()

    override fun initialized() {
        super.initialized()
        // Registered with viewLifecycleOwner, so the observer is dropped when the view is
        // destroyed and not duplicated when it is recreated.
        messageCodeViewModel.tokenChange.observe(viewLifecycleOwner) {
            handleTokenChange(it)
        }
    }

    private fun handleTokenChange(messageTokenChanger: MessageTokenChanger) {
        if (messageTokenChanger.successFlag) {
            userAccountViewModel.verifyOwnerToken(messageTokenChanger.token)
        } else if (!TextUtils.isEmpty(messageTokenChanger.errText)) {
            unnamed.ToastUtils.showToast(messageTokenChanger.errText)
        }
    }

    override fun openCountryPicker() {
        findNavController().navigate(R.id.action_account_mobile_check_to_country)
    }

    override fun isBindMode() = false

    override fun submitVerification(mobile: String, mobileCountry: String, messageCode: String) {
        // Submitting does nothing until a mobile check result has been posted.
        val asset = userAccountViewModel.mobileCheckLiveData.value ?: return
        if (!asset.rightFlag) {
            // The outcome arrives later through tokenChange and is handled in handleTokenChange.
            messageCodeViewModel.checkMsgCode(mobile, mobileCountry, messageCode)
            return
        }
        // Any type outside 11..13 is ignored here.
        when (asset.type) {
            in 11..13 -> assetsViewModel.bindWithdrawAccount(asset)
        }
    }
}
