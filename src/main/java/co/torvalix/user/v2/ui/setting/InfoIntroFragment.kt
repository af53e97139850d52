/*
 * Edits the intro held in the activity-scoped SettingViewModel, so the value shown and compared
 * here is the one shared with the other setting pages. initialized fills the box with the current
 * intro, and the watcher keeps Save disabled while the text is empty or unchanged. Save sends the
 * trimmed text tagged with this fragment's toString. The shared updateResult stream is filtered by
 * that tag, so only a successful update from this page pops the back stack.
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
import co.torvalix.lib.common.v2.databinding.M11FragmentSettingInfoIntroBinding

/**
 * 设置 - 简介: the "intro" page of nav_user_setting. Save sends the new intro and goes back
 * once the server took it.
 */
class InfoIntroFragment : BaseBindingFragment<M11FragmentSettingInfoIntroBinding>() {

    /**
     * Scoped to the host activity, so the nickname page and this one see the same userInfo and
     * updateResult.
     */
    private val settingViewModel by activityViewModels<SettingViewModel>()

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): M11FragmentSettingInfoIntroBinding {
        return M11FragmentSettingInfoIntroBinding.inflate(inflater, container, false)
    }

    override fun setupViews(view: View) {
        mBinding.apply {
            includeTopBar.ivTopBack.setOnClickListener { findNavController().popBackStack() }
            includeTopBar.tvTopTitle.text = getString(R.string.info_intro)
            etInputIntro.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // An empty or unchanged intro cannot be saved.
                    val text = s?.toString()?.trim() ?: ""
                    // The comparison uses the trimmed text, so adding only spaces around the saved
                    // intro keeps Save disabled; when userInfo is null, any non-empty text enables
                    // it.
                    tvSave.isEnabled = text.isNotEmpty() && text != settingViewModel.userInfo.value?.intro
                }
            })
            tvSave.isEnabled = false
            tvSave.setOnClickListener {
                val intro = etInputIntro.text.toString().trim()
                if (TextUtils.isEmpty(intro)) return@setOnClickListener
                // The tag lets handleUpdateResult recognise the result of this call.
                settingViewModel.updateIntro(this@InfoIntroFragment.toString(), intro)
            }
        }
    }

    override fun initialized() {
        mBinding.etInputIntro.setText(settingViewModel.userInfo.value?.intro ?: "")
        settingViewModel.updateResult.observe(viewLifecycleOwner) { handleUpdateResult(it) }
    }

    private fun handleUpdateResult(updateResult: UpdateInfoChangeData) {
        // Results with another tag are ignored, so an update sent from the nickname page does not
        // close this one.
        if (updateResult.tag != this.toString()) return
        // On failure the page stays open with the text kept, so Save can be pressed again.
        if (!updateResult.isSuccess) return
        findNavController().popBackStack()
    }
}
