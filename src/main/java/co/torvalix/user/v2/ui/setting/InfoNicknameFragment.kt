/*
 * Edits the nickname held in the activity-scoped SettingViewModel, whose userInfo supplies the
 * starting text and the value to compare against. A watcher enables Save only for a non-empty
 * trimmed text that differs from the current name, and the clear button empties the box through
 * that same watcher. Save sends the trimmed nickname tagged with this fragment's toString. Results
 * on the shared updateResult stream are matched against that tag, and only a matching success pops
 * the back stack.
 */
package co.torvalix.user.v2.ui.setting

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import co.torvalix.lib.common.v2.bean.common.UpdateInfoChangeData
import co.torvalix.lib.common.v2.ui.base.BaseBindingFragment
import co.torvalix.lib.common.v2.viewmodel.user.SettingViewModel
import co.torvalix.user.v2.R
import co.torvalix.user.v2.databinding.M11FragmentSettingInfoNicknameBinding

/**
 * 设置 - 昵称: the "nickname" page of nav_user_setting. Save sends the new nickname and goes back
 * once the server took it.
 */
class InfoNicknameFragment : BaseBindingFragment<M11FragmentSettingInfoNicknameBinding>() {

    private val settingViewModel by activityViewModels<SettingViewModel>()

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): M11FragmentSettingInfoNicknameBinding {
        return M11FragmentSettingInfoNicknameBinding.inflate(inflater, container, false)
    }

    override fun setupViews(view: View) {
        mBinding.apply {
            includeTopBar.ivTopBack.setOnClickListener { findNavController().popBackStack() }
            includeTopBar.tvTopTitle.text = getString(R.string.info_nickname)
            // Clearing the box runs the watcher with an empty text, which disables Save.
            ivClear.setOnClickListener { etInputNickname.setText("") }
            etInputNickname.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // An empty or unchanged nickname cannot be saved.
                    val text = s?.toString()?.trim() ?: ""
                    // The name is compared after trimming: with "abc" saved, typing "abc " keeps
                    // Save disabled.
                    tvSave.isEnabled = text.isNotEmpty() && text != settingViewModel.userInfo.value?.name
                }
            })
            tvSave.isEnabled = false
            tvSave.setOnClickListener {
                val nickname = etInputNickname.text.toString().trim()
                // Save is normally disabled for an empty text, and this check still stops a blank
                // nickname from being sent.
                if (TextUtils.isEmpty(nickname)) return@setOnClickListener
                // The tag lets handleUpdateResult recognise the result of this call.
                settingViewModel.updateNickname(this@InfoNicknameFragment.toString(), nickname)
            }
        }
    }

    override fun initialized() {
        mBinding.etInputNickname.setText(settingViewModel.userInfo.value?.name ?: "")
        settingViewModel.updateResult.observe(viewLifecycleOwner) { handleUpdateResult(it) }
    }

    private fun handleUpdateResult(updateResult: UpdateInfoChangeData) {
        // The tag set on the save call filters out results of the intro page's updates, which
        // arrive on the same stream.
        if (updateResult.tag != this.toString()) return
        // A failed update leaves the page open with the typed nickname, ready for another try.
        if (!updateResult.isSuccess) return
        findNavController().popBackStack()
    }
}
