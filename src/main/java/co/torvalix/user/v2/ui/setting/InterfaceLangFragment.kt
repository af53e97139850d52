/*
 * Shows a list of supported interface languages, records the user's pick and saves it through the
 * activity-scoped settings view model. When a successful update result carrying this fragment's
 * own tag arrives, it applies the chosen language, broadcasts the change and finishes the
 * activity. selectedLang is the state shared by the adapter callbacks, the save button and the
 * result handler. setupViews must create mListAdapter before the userInfo observer fires, or the
 * lateinit access throws.
 */
package co.torvalix.user.v2.ui.setting

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.UpdateInfoChangeData
import co.torvalix.lib.common.v2.config.AppBroadcast
import co.torvalix.lib.common.v2.config.TorvalixUILanguage
import co.torvalix.lib.common.v2.ui.base.BaseBindingFragment
import co.torvalix.lib.common.v2.viewmodel.user.SettingViewModel
import co.torvalix.user.v2.R
import co.torvalix.user.v2.databinding.M11FragmentSettingInterfaceLangBinding
import unnamed.LanguageListAdapter
import unnamed.LanguageSelectionListener

/**
 * 界面语言
 */
class InterfaceLangFragment : BaseBindingFragment<M11FragmentSettingInterfaceLangBinding>(),
    LanguageSelectionListener {

    /**
     * Scoped to the activity, so update results posted by other screens in the same activity also
     * reach this observer.
     */
    private val viewModel: SettingViewModel by activityViewModels()

    /**
     * Empty means nothing is chosen; a save tap is ignored until this is non-empty.
     */
    private var selectedLang = ""

    private lateinit var mListAdapter: LanguageListAdapter

    // 初始化处理
    override fun initialized() {
        viewModel.userInfo.observe(viewLifecycleOwner) { userInfo ->
            TorvalixUILanguage.checkUILanguage(requireActivity())

            // Each userInfo emission resets the choice to the stored language, discarding an
            // unsaved pick.
            selectedLang = TorvalixUILanguage.getUILanguage(false)
            mListAdapter.setItems(TorvalixUILanguage.getSupportLanguage())
        }
        viewModel.updateResult.observe(viewLifecycleOwner) { updateInfoChangeData ->
            handleUpdateInfo(updateInfoChangeData)
        }
    }

    private fun handleUpdateInfo(updateInfoChangeData: UpdateInfoChangeData) {
        // 先判断是否是本页面的请求
        if (updateInfoChangeData.tag != toString()) {
            return
        }
        if (!updateInfoChangeData.isSuccess) {
            return
        }
        TorvalixUILanguage.updateUILanguage(requireActivity(), selectedLang)
        // Applied to both the activity and the application context.
        TorvalixUILanguage.updateUILanguage(AppGlobals.gContext, selectedLang)

        AppBroadcast.sendBroadcast4UILangUpdate(selectedLang)
        requireActivity().finish()
    }

    override fun isSelectedLang(lang: String) = lang == selectedLang

    override fun onLanguageSelected(lang: String) {
        selectedLang = lang
        // The save button starts disabled in setupViews and is enabled only after a pick.
        mBinding.tvSave.isEnabled = true
        // A full refresh makes every row query isSelectedLang again.
        mListAdapter.notifyDataSetChanged()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): M11FragmentSettingInterfaceLangBinding {
        return M11FragmentSettingInterfaceLangBinding.inflate(inflater, container, false)
    }

    override fun setupViews(view: View) {
        mListAdapter = LanguageListAdapter(this)
        with(mBinding) {
            includeTopBar.ivTopBack.setOnClickListener(clickListener)
            includeTopBar.tvTopTitle.text = getString(co.torvalix.user.v2.R.string.setting_label_interface)
            tvSave.setOnClickListener(clickListener)
            tvSave.isEnabled = false
            mListAdapter.bindTo(rvInterfaceList)
        }
    }

    private val clickListener = View.OnClickListener { view ->
        when (view?.id) {
            R.id.iv_top_back -> {
                findNavController().popBackStack()
            }

            R.id.tv_save -> {

                if (!TextUtils.isEmpty(selectedLang)) {
                    viewModel.updateInterface(this@InterfaceLangFragment.toString(), selectedLang, requireActivity())
                }
            }

        }
    }
}
