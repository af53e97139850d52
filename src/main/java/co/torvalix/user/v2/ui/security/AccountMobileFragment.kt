/*
 * Runs a screen where the user enters a mobile number and a six-digit SMS code, either to bind a
 * new number or to verify the one already on the account. Activity-scoped view models feed it: the
 * chosen country sets the dial code, send-code status drives a countdown on the request button,
 * and the mobile check result picks the title text and whether the number field is locked. A text
 * watcher keeps the clear icon, request shade and done button in step with the inputs. Subclasses
 * supply the country picker, the bind flag sent with code requests, and the final submit.
 */
package co.torvalix.user.v2.ui.security

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import co.torvalix.lib.common.v2.setVisibleOrGone
import co.torvalix.lib.common.v2.bean.common.MobileCountryData
import co.torvalix.lib.common.v2.bean.user.LocalCheckMobileData
import co.torvalix.lib.common.v2.bean.user.MessageStatusChange
import co.torvalix.lib.common.v2.ui.base.BaseBindingFragment
import co.torvalix.lib.common.v2.viewmodel.user.MessageCodeViewModel
import co.torvalix.user.v2.R
import co.torvalix.user.v2.databinding.M11FragmentSecurityMobileBinding
import co.torvalix.user.v2.viewmodel.UserAccountViewModel
import unnamed.InputHelper
import unnamed.PopupDialogs
import unnamed.ToastUtils

@Suppress("unused")
abstract class AccountMobileFragment : BaseBindingFragment<M11FragmentSecurityMobileBinding>() {



    /**
     * Scoped to the activity, so other fragments in the same activity share this instance and its
     * state.
     */
    val userAccountViewModel: UserAccountViewModel by activityViewModels()
    val messageCodeViewModel: MessageCodeViewModel by activityViewModels()

    /**
     * True while a send countdown is running; the text watcher reads it so typing cannot uncover
     * the request button mid-countdown.
     */
    private var codeSent = false

    /**
     * Dial code without the plus sign, set by the selectedCountry observer; it stays empty until
     * that emits and is passed on as it is.
     */
    var countryCode = ""

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?):

            M11FragmentSecurityMobileBinding {
        return M11FragmentSecurityMobileBinding.inflate(inflater, container, false)
    }


    override fun setupViews(view: View) {
        mBinding.ivTopBack.setOnClickListener(clickListener)
        mBinding.tvMobileCountry.setOnClickListener(clickListener)
        mBinding.ivMobileClear.setOnClickListener(clickListener)
        mBinding.ivMobileShade.setOnClickListener(clickListener)
        mBinding.tvCodeRequest.setOnClickListener(clickListener)
        mBinding.ivCodeRequestShade.setOnClickListener(clickListener)
        mBinding.tvDone.setOnClickListener(clickListener)

        // 输入检查
        mBinding.etMobileInput.addTextChangedListener(textWatcher)
        mBinding.etCodeInput.addTextChangedListener(textWatcher)
    }


    /**
     * The observers use viewLifecycleOwner so they detach when the view is destroyed. The default
     * country is loaded only after the selectedCountry observer is attached.
     */
    override fun initialized() {
        //默认国家
        messageCodeViewModel.selectedCountry.observe(viewLifecycleOwner){
            val countryData = it as MobileCountryData
            countryCode = countryData.code.toString()
            mBinding.tvMobileCountry.text = "+${countryData.code}"
        }

        //发送信息状态
        messageCodeViewModel.messageStatus.observe(viewLifecycleOwner) {
            val verifyChange = it as MessageStatusChange
            handleSendCodeStatus(verifyChange)
        }

        // 加载默认国家
        messageCodeViewModel.loadDefaultMobileCountry()

        userAccountViewModel.mobileCheckLiveData.observe(viewLifecycleOwner) {
            val checkData = it as LocalCheckMobileData
            handleCheckResult(checkData)
        }
    }



    /**
     * A single listener dispatches on view id. The two shade views have no branch, so a tap on
     * them is consumed and does nothing, which stops it reaching the view underneath.
     */
    private val clickListener = View.OnClickListener {
                when (it?.id) {
                    R.id.iv_top_back -> findNavController().popBackStack()
                    R.id.tv_mobile_country -> {
                        openCountryPicker()
                    }
                    R.id.iv_mobile_clear -> {
                        mBinding.etMobileInput.setText("")
                    }
                    // Sends the trimmed number; isBindMode tells the view model which flow the
                    // code is for.
                    R.id.tv_code_request -> {
                        messageCodeViewModel.requestSendMsgCode(
                            mBinding.etMobileInput.text.toString().trim(), countryCode, isBindMode())
                    }
                    R.id.tv_done -> {
                        val mobile = mBinding.etMobileInput.text.toString().trim()
                        val country = countryCode
                        val code = mBinding.etCodeInput.text.toString().trim()
                        submitVerification(mobile, country, code)
                    }
                    else -> {}
                }
    }


    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?,
                                       start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(st: CharSequence?,
                                   start: Int, before: Int, count: Int) = Unit
        // Reads both fields whatever field changed. Done is enabled only for a non-empty number
        // and a code of exactly six characters, so "12345" leaves it disabled. The request shade
        // covers the button while a code is out or the number is empty.
        override fun afterTextChanged(s: Editable?) {
            // 手机号是否输入
            val mobileInput = !TextUtils.isEmpty(mBinding.etMobileInput.text.toString())
            // 验证码是否输入
            val codeInput = mBinding.etCodeInput.text.toString().length == 6
            mBinding.ivMobileClear.setVisibleOrGone(mobileInput)
            mBinding.ivCodeRequestShade.setVisibleOrGone(codeSent || !mobileInput)
            mBinding.tvDone.isEnabled = mobileInput && codeInput
        }
    }



    /**
     * Types 1 and 2 give bind mode with an empty field; 10 to 13 give verify mode prefilled with
     * the account number. Any other type leaves the screen unchanged.
     */
    private fun handleCheckResult(data: LocalCheckMobileData) {
        when (data.type) {
            1 -> {
                mBinding.tvTitle.text = getString(R.string.binding_mobile_title)
                mBinding.tvSubtitle.text = getString(R.string.binding_mobile_guide)
                applyMobileMode(false)
            }
            2 -> {
                mBinding.tvTitle.text = getString(R.string.binding_mobile_title)
                mBinding.tvSubtitle.text = getString(R.string.binding_mobile_guide)
                applyMobileMode(false)
            }
            10 -> {
                mBinding.tvTitle.text = getString(R.string.account_verify_title)
                mBinding.tvSubtitle.text = getString(R.string.account_verify_disc)
                applyMobileMode(true)
            }
            11, 12, 13 -> {
                mBinding.tvTitle.text = getString(R.string.account_verify_title)
                mBinding.tvSubtitle.text = getString(R.string.account_verify_disc)
                applyMobileMode(true)
            }
        }
    }

    /**
     * setText fires the text watcher, so the clear icon and buttons refresh here too. In verify
     * mode the shade blocks editing the number and the keyboard goes to the code field.
     */
    private fun applyMobileMode(verify:Boolean){
        val cachedMobile = userAccountViewModel.accountLiveData.value?.mobileNumber.orEmpty()
        mBinding.ivMobileShade.setVisibleOrGone(verify)
        if (verify) {
            mBinding.etMobileInput.setText(cachedMobile)
            InputHelper.showKeyboard(mBinding.etCodeInput)

        } else {
            mBinding.etMobileInput.setText("")
            InputHelper.showKeyboard(mBinding.etMobileInput)
        }
    }


    /** 发送验证码状态 */
    private fun handleSendCodeStatus(data: MessageStatusChange) {
        // Checked first so that a failed send flagged as duplicate shows the binding-failure
        // dialog instead of the plain error toast.
        if (!data.successFlag && data.duplicateFlag){
            PopupDialogs.INSTANCE.showBindingFailure(requireContext(), getString(R.string.binding_failure_guide_phone), null)
            return
        }
        if (!data.successFlag) {
            ToastUtils.show(data.errText)
            return
        }
        // tickTime is in milliseconds. Exactly 60000 is handled as the first tick, with a toast
        // and focus on the code field. A value such as 45000 shows "45" followed by the countdown
        // text, and zero or below restores the send label and uncovers the button.
        if (data.tickTime == 60_000L){
            codeSent = true
            ToastUtils.showResource(R.string.error_sendcode_success)
            mBinding.ivCodeRequestShade.setVisibleOrGone(true)
            mBinding.etCodeInput.requestFocus()
        }else if (data.tickTime > 0L){
            codeSent = true
            val resendCode = resources.getString(R.string.login_mobile_coutdown)
            //倒计时秒数
            mBinding.tvCodeRequest.text = "${data.tickTime / 1000}$resendCode"
            mBinding.ivCodeRequestShade.setVisibleOrGone(true)
        }else{
            codeSent = false
            mBinding.tvCodeRequest.text = resources.getString(R.string.login_mobile_sendcode)
            mBinding.ivCodeRequestShade.setVisibleOrGone(false)
        }
    }

    /**
     * The keyboard is hidden for both inputs before the base class pauses.
     */
    override fun onPause() {
        // 隐藏键盘
        InputHelper.hideKeyboard(listOf(mBinding.etMobileInput, mBinding.etCodeInput))
        super.onPause()
    }

    /** 打开国家选择 */
    abstract fun openCountryPicker()

    /** 是否为绑定模式 */
    abstract fun isBindMode(): Boolean

    /** 提交验证 */
    abstract fun submitVerification(mobile: String, country: String, code: String)



}
