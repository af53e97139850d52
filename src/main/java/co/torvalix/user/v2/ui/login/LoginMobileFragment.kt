/*
 * Phone-number login screen: the user picks a country prefix, requests an SMS code for the typed
 * number, enters the code and submits both to the login view model. Both view models are scoped to
 * the activity. The selected-country stream sets countryCode, and the message-status stream drives
 * the countdown on the send-code button. One text watcher enables the buttons from the field
 * contents, and one click listener dispatches every tap. The countingDown flag is shared by the
 * watcher and the status handler, so typing cannot re-enable the send button mid-countdown.
 */
package co.torvalix.user.v2.ui.login

import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import co.torvalix.lib.common.v2.bean.common.MobileCountryData
import co.torvalix.lib.common.v2.bean.user.MessageStatusChange
import co.torvalix.lib.common.v2.ui.base.BaseBindingFragment
import co.torvalix.lib.common.v2.viewmodel.user.MessageCodeViewModel
import co.torvalix.lib.common.v2.viewmodel.user.UserLoginViewModel
import co.torvalix.user.v2.R
import co.torvalix.user.v2.databinding.M11FragmentLoginMobileBinding
import unnamed.InputHelper
import unnamed.ToastUtils

/**
 * desc   : 手机登录
 */

class LoginMobileFragment : BaseBindingFragment<M11FragmentLoginMobileBinding>() {
    private val userLoginViewModel by activityViewModels<UserLoginViewModel>()
    private val messageCodeViewModel by activityViewModels<MessageCodeViewModel>()

    /**
     * Set only by handleMessageStatus: true while ticks above zero arrive, false once the tick
     * reaches zero or below.
     */
    var countingDown = false
    /**
     * Stays empty until selectedCountry emits, and is sent unchanged with both the code request
     * and the login.
     */
    var countryCode = ""

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): M11FragmentLoginMobileBinding {
        return M11FragmentLoginMobileBinding.inflate(inflater, container, false)
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed even if
     * the fragment survives on the back stack.
     */
    override fun initialized() {
        messageCodeViewModel.selectedCountry.observe(viewLifecycleOwner) { it: MobileCountryData ->
            countryCode = it.code.toString()
            mBinding.tvMobileCountry.text = "+" + it.code
        }
        messageCodeViewModel.messageStatus.observe(viewLifecycleOwner) { it: MessageStatusChange ->
            handleMessageStatus(it)
        }
        messageCodeViewModel.loadDefaultMobileCountry()
        InputHelper.showSoftInput(mBinding.etMobile)
    }

    /**
     * Hides the keyboard for both fields, whichever of them currently holds focus.
     */
    override fun onPause() {
        InputHelper.hideSoftInput(listOf(mBinding.etMobileCode, mBinding.etMobile))
        super.onPause()
    }

    override fun setupViews(view: View) {
        mBinding.ivBack.setOnClickListener(clickListener)
        mBinding.btnMobileCode.setOnClickListener(clickListener)
        mBinding.tvMobileCountry.setOnClickListener(clickListener)
        mBinding.ivMobileClear.setOnClickListener(clickListener)
        mBinding.btnLogin.setOnClickListener(clickListener)

        mBinding.etMobile.addTextChangedListener(inputWatcher)
        mBinding.etMobileCode.addTextChangedListener(inputWatcher)
        // Caps the number at 20 characters, on top of whatever InputHelper's filter rejects.
        mBinding.etMobile.filters = arrayOf(InputHelper.createInputFilter(), InputFilter.LengthFilter(20))
        // Login stays disabled until the watcher sees a phone number and a six-character code.
        mBinding.btnLogin.isEnabled = false
    }

    private val clickListener = View.OnClickListener { v: View? ->
        when (v?.id) {
            R.id.iv_back -> findNavController().popBackStack() // 回退
            R.id.btn_mobile_code -> {
                //获取手机验证码
                val validPhone = mBinding.etMobile.text.toString().trim()

                // The number is only trimmed and not validated here; success or failure comes back
                // through messageStatus.
                messageCodeViewModel.requestSendMsgCode(validPhone, countryCode, false)
            }
            R.id.tv_mobile_country -> {
                //选择国际区号
                findNavController().navigate(R.id.action_login_mobile_to_country)
            }
            R.id.iv_mobile_clear -> {
                mBinding.etMobile.setText("")
            }
            R.id.btn_login -> {
                val mobile = mBinding.etMobile.text.toString().trim()
                val messageCode = mBinding.etMobileCode.text.toString().trim()
                // Nothing here handles the login outcome.
                userLoginViewModel.loginWithMobile(mobile, countryCode, messageCode)
            }
        }
    }

    private val inputWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        // Runs after edits in either field, so each state is recomputed from both fields rather
        // than from s.
        override fun afterTextChanged(s: Editable?) {
            val hasPhone = !TextUtils.isEmpty(mBinding.etMobile.text.toString())
            // Exact length on the untrimmed text: "12345" or "1234567" keeps login disabled.
            val hasCode = mBinding.etMobileCode.text.toString().length == 6
            mBinding.ivMobileClear.visibility = if (hasPhone) View.VISIBLE else View.GONE
            mBinding.btnMobileCode.isEnabled = hasPhone && !countingDown
            mBinding.btnLogin.isEnabled = hasPhone && hasCode
        }

    }

    private fun handleMessageStatus(messageStatusChange: MessageStatusChange) {
        val binding = mBinding

        // On failure only the error text is shown; the button and countdown state are left
        // unchanged.
        if (!messageStatusChange.successFlag) {
            // error
            ToastUtils.showMessage(messageStatusChange.errText)
        } else {
            // A tick of exactly 60000 ms marks the start of the countdown: it toasts, disables the
            // button and focuses the code field, but does not update the label.
            if (messageStatusChange.tickTime == 60 * 1000L) {
                //开始倒计时
                countingDown = true
                ToastUtils.showMessageRes(R.string.error_sendcode_success)
                binding.btnMobileCode.isEnabled = false
                binding.etMobileCode.requestFocus()
            } else if (messageStatusChange.tickTime > 0) {
                countingDown = true
                binding.btnMobileCode.isEnabled = false
                val string = resources.getString(R.string.login_mobile_coutdown)
                // Whole seconds by integer division, e.g. 45900 ms shows "45" followed by the
                // countdown suffix.
                binding.btnMobileCode.text = (messageStatusChange.tickTime / 1000).toString() + string
            } else {
                // A tick of zero or below ends the countdown and restores the original label.
                countingDown = false
                binding.btnMobileCode.text = resources.getString(R.string.login_mobile_sendcode)
                binding.btnMobileCode.isEnabled = true
            }
        }
    }
}
