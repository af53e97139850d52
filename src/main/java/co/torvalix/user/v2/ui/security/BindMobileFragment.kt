/*
 * Specializes AccountMobileFragment for binding. It reports bind mode, sends the mobile, country
 * and code to bind4Mobile, and opens the country picker through its own navigation action.
 */
package co.torvalix.user.v2.ui.security

import android.text.TextUtils
import androidx.navigation.fragment.findNavController
import co.torvalix.lib.common.v2.bean.user.MessageTokenChanger
import co.torvalix.user.v2.R
import unnamed.ToastUtils

class BindMobileFragment : AccountMobileFragment() {

    override fun initialized() {
        super.initialized()

        messageCodeViewModel.tokenChange
            .observe(viewLifecycleOwner) { t -> onTokenChanged(t) }
    }

    override fun isBindMode(): Boolean = true

    override fun submitVerification(mobile: String, mobileCountry: String, messageCode: String) {
        userAccountViewModel.bind4Mobile(mobile, mobileCountry, messageCode)
    }

    override fun openCountryPicker() {
        findNavController().navigate(R.id.action_account_mobile_bind_to_country)
    }

    private fun onTokenChanged(data: MessageTokenChanger) {
        // Successful token changes need no action here, and a failure with empty errText shows no
        // toast.
        if (data.successFlag) {
            return
        }

        if (!TextUtils.isEmpty(data.errText)) {
            ToastUtils.show(data.errText)
        }
    }
}
