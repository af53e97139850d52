/*
 * Lets the user enter or edit a withdrawal account for the currency type held in the shared
 * account view model, then records it and opens a verification screen. Both view models are
 * activity-scoped, so the type and any text typed earlier survive navigation between screens. The
 * type observer sets the icon and tip and opens the keyboard. The assets observer prefills the
 * field and chooses between the binding and update titles. Each edit reruns an email-shaped
 * pattern check that enables the done button, and clicking done stores the trimmed text and
 * navigates.
 */
package co.torvalix.user.v2.ui.security

import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import co.torvalix.lib.common.v2.bean.user.LocalCheckMobileData
import co.torvalix.lib.common.v2.bean.user.LocalUserAssetsData
import co.torvalix.lib.common.v2.ui.base.BaseBindingFragment
import co.torvalix.user.v2.R
import co.torvalix.user.v2.databinding.M11FragmentSecurityWithdrawAccountBinding
import co.torvalix.user.v2.viewmodel.UserAccountViewModel
import co.torvalix.user.v2.viewmodel.UserAssetsViewModel
import java.util.regex.Pattern
import unnamed.InputHelper

class BindWithdrawAccountFragment : BaseBindingFragment<M11FragmentSecurityWithdrawAccountBinding>() {

    /**
     * Shared with the activity, so the screen reached from done can read the account text stored
     * here.
     */
    private val accountViewModel by activityViewModels<UserAccountViewModel>()
    private val assetsViewModel by activityViewModels<UserAssetsViewModel>()

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        M11FragmentSecurityWithdrawAccountBinding.inflate(inflater, container, false)

    override fun initialized() {
        accountViewModel.mobileCheckLiveData.observe(viewLifecycleOwner) {
            // 类型改变更新提示信息
            updateTypeHints(it)
        }
        // showSavedAccount returns early while no type has been posted, so the prefill only
        // happens if assets arrive after the type.
        assetsViewModel.assetsLiveData.observe(viewLifecycleOwner) {
            showSavedAccount(it)
        }
    }

    override fun setupViews(view: View) {
        with(mBinding) {
            ivTopBack.setOnClickListener(clickListener)
            tvDone.setOnClickListener(clickListener)
            // 数据过滤
            etInput.filters = arrayOf(
                InputHelper.emojiFilter(),
                InputHelper.blankFilter(),
                InputHelper.specialCharFilter(),
                InputFilter.LengthFilter(60)
            )
            // The prefill's setText also fires this watcher, so a saved account that matches the
            // pattern enables done right away.
            etInput.addTextChangedListener(inputWatcher)
        }
    }

    override fun onPause() {
        // Closes the keyboard that updateTypeHints opens.
        InputHelper.hideKeyboard(mutableListOf(mBinding.etInput))
        super.onPause()
    }

    private fun showSavedAccount(assetsData: LocalUserAssetsData?) {
        assetsData ?: return

        val type = accountViewModel.mobileCheckLiveData.value
        type ?: return

        // 显示之前填写的账号
        val us = when {
            // Text already entered in this flow takes priority over the saved account, for example
            // when coming back from the check screen. Type 11 reads the USD account, type 12 the
            // CNY one, and any other type gives an empty string.
            !TextUtils.isEmpty(type.accountText) -> type.accountText
            type.type == 11 -> assetsData.account4USD?.account
                ?: ""

            type.type == 12 -> assetsData.account4CNY?.account
                ?: ""

            else -> ""
        }

        with(mBinding) {
            etInput.setText(us)
            // An empty account means nothing is bound yet, so the binding title is shown.
            // Otherwise the update title is shown.
            tvTitle.text = if (TextUtils.isEmpty(us)) {
                getString(R.string.withdraw_acc_title_binding)
            } else {
                getString(R.string.withdraw_acc_title_update)
            }
        }
    }

    private fun updateTypeHints(checkData: LocalCheckMobileData) {
        // Only types 11 and 12 change the icon and tip. Other types keep the layout defaults but
        // still get the keyboard.
        when (checkData.type) {
            11 -> {
                // 美元类型
                with(mBinding) {
                    ivIcon.setImageResource(R.drawable.m11_icon_usd_01)
                    tvTip.text = getString(R.string.withdraw_acc_disc_other)
                }
            }

            12 -> {
                // CNY
                with(mBinding) {
                    ivIcon.setImageResource(R.drawable.m11_icon_cny_01)
                    tvTip.text = getString(R.string.withdraw_acc_disc_cn)
                }
            }
        }

        InputHelper.showKeyboard(mBinding.etInput)
    }

    /**
     * 监听输入
     */
    private val inputWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            with(mBinding) {
                val emailRegexPattern =
                    Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")
                val enable = !TextUtils.isEmpty(etInput.text.toString().trim())
                        && emailRegexPattern.matcher(etInput.text.toString().trim()).matches()

                // 完成按钮
                tvDone.isEnabled = enable
            }
        }
    }


    private val clickListener = View.OnClickListener { view ->
        when (view?.id) {
            R.id.iv_top_back -> {
                // 返回
                findNavController().popBackStack()
            }

            R.id.tv_done -> {
                // Trimmed the same way as in the validator, so the stored text is the text that
                // was checked.
                val text = mBinding.etInput.text.toString().trim()
                // 记录账号信息
                accountViewModel.updateAccountText(text)
                // 跳转验证
                findNavController().navigate(R.id.action_account_withdraw_account_to_check)
            }
        }
    }
}
