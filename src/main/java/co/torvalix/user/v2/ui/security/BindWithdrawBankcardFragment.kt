/*
 * Shows a form for binding a new withdrawal bank account or updating the number of an existing
 * one. The bank list from assetsViewModel fills the spinner, while the user's assets together with
 * accountViewModel.mobileCheckLiveData prefill the inputs and choose between bind and update mode.
 * Every text change and checkbox toggle re-runs updateDoneState, which enables the done button. A
 * done click sends the form through accountViewModel and navigates to the check screen. The fields
 * isUpdateMode and selectedBankPosition carry state between these paths.
 */
package co.torvalix.user.v2.ui.security

import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import co.torvalix.lib.common.v2.bean.user.LocalUserAssetsData
import co.torvalix.lib.common.v2.bean.user.WithdrawBankNetResponse
import co.torvalix.lib.common.v2.setVisibleOrGone
import co.torvalix.lib.common.v2.setVisibleOrInvisible
import co.torvalix.lib.common.v2.ui.base.BaseBindingFragment
import co.torvalix.user.v2.R
import co.torvalix.user.v2.databinding.M11FragmentSecurityWithdrawBankcardBinding
import co.torvalix.user.v2.viewmodel.UserAccountViewModel
import co.torvalix.user.v2.viewmodel.UserAssetsViewModel
import unnamed.InputHelper

class BindWithdrawBankcardFragment :
    BaseBindingFragment<M11FragmentSecurityWithdrawBankcardBinding>() {
    /**
     * Set only in bindAccountData, to true when an existing account number is found for settings
     * type 13; it decides both which fields updateDoneState requires and which call submitBankcard
     * makes.
     */
    private var isUpdateMode = false
    private val accountViewModel by activityViewModels<UserAccountViewModel>()
    private val assetsViewModel by activityViewModels<UserAssetsViewModel>()
    /**
     * Holds -1 until the spinner reports a selection; submitBankcard ignores the click while it is
     * -1 or outside the current bank list.
     */
    private var selectedBankPosition = -1
    /**
     * Assigned in setupViews and cleared in populateBankList, so it must exist before bankList
     * delivers its first value.
     */
    private lateinit var mBankAdapter: ArrayAdapter<String>
    override fun initialized() {
        assetsViewModel.bankList.observe(viewLifecycleOwner) { list -> populateBankList(list) }
        assetsViewModel.assetsLiveData
            .observe(viewLifecycleOwner) { assets -> bindAccountData(assets) }
    }

    override fun setupViews(view: View) {
        mBankAdapter =
            ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_1, android.R.id.text1)
        mBinding?.spinnerBankName?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectedBankPosition = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
        mBinding?.spinnerBankName?.adapter = mBankAdapter
        with(mBinding?.etUserNameInput) {
            // Input is limited to the InputHelper name filters and to at most 40 characters.
            this?.filters = arrayOf(
                InputHelper.nameInputFilter(),
                InputHelper.nameCharsetFilter(),
                InputHelper.nameSymbolFilter(),
                InputFilter.LengthFilter(40)
            )
        }
        mBinding?.etBankCodeInput?.addTextChangedListener(textWatcher)
        mBinding?.etUserNameInput?.addTextChangedListener(textWatcher)
        mBinding?.etUserCodeFirstInput?.addTextChangedListener(textWatcher)
        mBinding?.etUserCodeLastInput?.addTextChangedListener(textWatcher)
        mBinding?.cbAgree?.setOnCheckedChangeListener { buttonView, isChecked ->
            updateDoneState()
        }
        mBinding?.ivTopBack?.setOnClickListener(clickListener)
        mBinding?.tvDone?.setOnClickListener(clickListener)
        setVisibleOrInvisible(mBinding.tvUserCodeErr, false)
        setVisibleOrInvisible(mBinding.tvUserNameErr, false)
    }

    /**
     * In bind mode, bank code "123", name "A", first code "123456" (6 chars), last code "1234567"
     * (7 chars) and a checked box enable the button; a 6-character last code keeps it disabled. In
     * update mode only the bank code must be non-blank.
     */
    private fun updateDoneState() {
        val bankCodeFilled =
            !TextUtils.isEmpty(mBinding?.etBankCodeInput?.text.toString().trim())
        val userNameFilled =
            !TextUtils.isEmpty(mBinding?.etUserNameInput?.text.toString().trim())
        val firstCode = mBinding?.etUserCodeFirstInput?.text.toString().trim()
        val firstValid = !TextUtils.isEmpty(firstCode) && firstCode.length == 6
        val lastCode = mBinding?.etUserCodeLastInput?.text.toString().trim()
        val lastValid = !TextUtils.isEmpty(lastCode) && lastCode.length == 7
        // updating an existing account only needs the bank account number
        val enabled = if (isUpdateMode) {
            bankCodeFilled
        } else {
            bankCodeFilled
                    && userNameFilled
                    && firstValid
                    && lastValid
                    && mBinding?.cbAgree?.isChecked ?: false
        }
        mBinding?.tvDone?.isEnabled = enabled
    }

    /**
     * Both the back arrow and the done button share this listener, and handleClick tells them
     * apart by view id.
     */
    private val clickListener = View.OnClickListener { v -> handleClick(v) }

    private fun handleClick(v: View?) {
        when (v?.id) {
            R.id.iv_top_back -> findNavController().popBackStack()
            R.id.tv_done -> submitBankcard()
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): M11FragmentSecurityWithdrawBankcardBinding {
        return M11FragmentSecurityWithdrawBankcardBinding.inflate(inflater, container, false)
    }

    private fun submitBankcard() {
        // Returns without navigating if the list has not loaded or no valid bank is selected, so
        // the done button can appear to do nothing.
        val list = assetsViewModel.bankList.value ?: return
        if (selectedBankPosition == -1 || selectedBankPosition >= list.size) {
            return
        }
        // Update mode sends only the bank code and account number; the name and the two code
        // fields are not submitted.
        if (isUpdateMode) {
            accountViewModel.updateBankcardNumber(
                list[selectedBankPosition].code,
                mBinding?.etBankCodeInput?.text.toString().trim()
            )
        } else {
            accountViewModel.updateBankcardInfo(
                list[selectedBankPosition].code,
                mBinding?.etBankCodeInput?.text.toString().trim(),
                mBinding?.etUserNameInput?.text.toString().trim(),
                mBinding?.etUserCodeFirstInput?.text.toString().trim(),
                mBinding?.etUserCodeLastInput?.text.toString().trim()
            )
        }
        // Navigation follows the view-model call directly, with no result checked here.
        findNavController().navigate(R.id.action_account_withdraw_bankcard_to_check)
    }

    private val textWatcher: TextWatcher = BankcardTextWatcher()

    /**
     * An inner class, so that every change to any of the four inputs can reach updateDoneState.
     */
    private inner class BankcardTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            updateDoneState()
        }
    }

    /**
     * Needs both assets and the mobileCheck settings, and returns early if either is missing. For
     * type 13 the existing account4KRW is used. For example, if the account number is "123" and
     * accountText is empty, the field shows "123", the form switches to update mode and groupInfo
     * is hidden.
     */
    private fun bindAccountData(assets: LocalUserAssetsData?) {
        if (assets == null) return
        val settings = accountViewModel.mobileCheckLiveData.value ?: return
        val account = if (settings.type == 13) assets.account4KRW else null
        // Reset on every emission so that update mode from an earlier value does not carry over.
        isUpdateMode = false
        // Non-empty accountText in settings takes precedence, and all four fields are refilled
        // from settings rather than from the stored account.
        if (!TextUtils.isEmpty(settings.accountText)) {
            mBinding?.etBankCodeInput?.setText(settings.accountText)
            mBinding?.etUserNameInput?.setText(settings.userName)
            mBinding?.etUserCodeFirstInput?.setText(settings.userFirstCode)
            mBinding?.etUserCodeLastInput?.setText(settings.userLastCode)
        } else {
            mBinding?.etBankCodeInput?.setText(account?.account ?: "")
        }
        if (TextUtils.isEmpty(account?.account ?: "")) {
            mBinding?.tvTitle?.text = getString(R.string.withdraw_acc_title_binding)
            setVisibleOrGone(mBinding.groupInfo, true)
        } else if (account != null) {
            isUpdateMode = true
            mBinding?.tvTitle?.text = getString(R.string.withdraw_acc_title_update)
            setVisibleOrGone(mBinding.groupInfo, false)
        }
        // The setText calls above fire the watchers while isUpdateMode may still be false, so the
        // state is recomputed once the final mode is known.
        updateDoneState()
    }

    /**
     * Names are added in list order so that a spinner index equals an index into bankList, which
     * submitBankcard and selectBankByCode rely on.
     */
    private fun populateBankList(list: ArrayList<WithdrawBankNetResponse>) {
        val names = list.map { it.name }
        mBankAdapter.clear()
        mBankAdapter.addAll(names)
        val settings = accountViewModel.mobileCheckLiveData.value ?: return
        // A bank is preselected only for settings type 13; otherwise the spinner keeps its default
        // selection.
        if (settings.type != 13) return
        if (!TextUtils.isEmpty(settings.accountText)) {
            selectBankByCode(settings.bankNumber)
        } else {
            val assets = assetsViewModel.assetsLiveData.value
            val account = assets?.account4KRW
            // An absent account yields -1, which selectBankByCode treats as nothing to select.
            val bankCode = account?.bankno ?: -1
            selectBankByCode(bankCode)
        }
    }

    /**
     * Selects the first bank whose code matches, and leaves the spinner unchanged when the code is
     * -1 or not found.
     */
    private fun selectBankByCode(code: Int) {
        if (code == -1) return
        val list = assetsViewModel.bankList.value ?: arrayListOf()
        val index = list.indexOfFirst { it.code == code }
        if (index == -1) return
        mBinding?.spinnerBankName?.setSelection(index)
    }
}
