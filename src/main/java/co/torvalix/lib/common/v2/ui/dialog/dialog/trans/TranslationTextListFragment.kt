/*
 * Shows the translations of one page in a list backed by an activity-scoped view model.
 * `initialized` reads the page index from the arguments and observes the view model's pages,
 * pushing that page into the list holder. `refreshLanguage` pushes the cached page again only when
 * the translation language has changed. List actions such as voting, selecting, submitting or
 * picking a language go to the view model, or to a callback found on the parent fragment or else
 * the activity.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.trans

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import co.torvalix.lib.common.bean.DataAss
import co.torvalix.lib.common.util.LoginUtils
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.CoroutinesTask
import co.torvalix.lib.common.v2.bean.dialog.LocalTransData
import co.torvalix.lib.common.v2.databinding.L10FragmentListBinding
import co.torvalix.lib.common.v2.ui.base.BaseBindingFragment
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogTransViewModel
import unnamed.LanguagePickerDialog
import unnamed.ListAdapterHolder
import unnamed.TransInputDialog
import unnamed.TransNetCallback
import unnamed.TranslationActionListener

class TranslationTextListFragment : BaseBindingFragment<L10FragmentListBinding>(),
    TranslationActionListener, TransInputDialog.Callback {

    private val viewModel by activityViewModels<DialogTransViewModel>()
    /**
     * Stays -1 if the ENTER_DATA argument is missing or not an Int, because `initialized` then
     * returns before observing anything.
     */
    private var transIndex = -1
    private lateinit var listAdapterHolder: ListAdapterHolder
    /**
     * Starts empty, so the first non-empty `transLang` always triggers a refresh.
     */
    private var lastLang = ""

    private var transDialog: TransInputDialog? = null

    override fun onClickSubmitTrans(transContent: String) {
        // Dismissing and submitting happen only inside the `requireLogin` block.
        LoginUtils.requireLogin {
            transDialog?.dismiss()
            viewModel.submitNewTrans(transIndex, transContent)
        }
    }

    override fun onTransItemSelected(trans: String) {
        // A string the holder does not recognise is ignored, and no callback fires.
        val data = listAdapterHolder.findTransData(trans) ?: return
        getListener()?.onTransNetData(data)
    }

    override fun openUserPage(userID: String) {
        PageUtils.openFinalInfo(userID)
    }

    override fun setTransFavorite(trans: String, favorite: Boolean) {
        viewModel.submitVoteTrans(transIndex, trans, favorite)
    }

    override fun showLangPicker() {
        LanguagePickerDialog(requireContext(), "") {
            // The picker hands back the chosen code untyped, so it is cast before being stored.
            viewModel.setTransLang(it as String)
            val lang = DataAss.getStringLangName(requireContext(), it)
            transDialog?.setLangName(lang)
            refreshLanguage()
        }.apply {
            setLanguages(viewModel.getTransLangList(), viewModel.transLang)
            show()
        }
    }

    override fun initialized() {
        val index = arguments?.getSerializable("ENTER_DATA") as? Int ?: return
        transIndex = index
        refreshLanguage()
        viewModel.pages.observe(viewLifecycleOwner) {
            // A null entry for this index is dropped by `setLocalData`.
            val netData = it[transIndex]
            setLocalData(netData)
        }
    }

    override fun showInputDialog() {
        // The dialog is created once and reused on later opens.
        transDialog ?: kotlin.run {
            transDialog = TransInputDialog(requireContext(), this)
        }
        val langName = DataAss.getStringLangName(requireContext(), viewModel.transLang)
        transDialog?.setLangName(langName)
        transDialog?.show()
        // The input is requested 300 ms after `show()`, not in the same call.
        CoroutinesTask().launchDelayRequest(300) {
            transDialog?.showInput()
        }
    }

    override fun onResume() {
        super.onResume()
        // Picks up a `transLang` change made through the shared view model while this fragment was
        // not resumed.
        refreshLanguage()
    }

    private fun refreshLanguage() {
        val currentLang = viewModel.transLang
        // For example, if lastLang is "en" and transLang is "en", nothing happens. If transLang
        // becomes "fr", the cached page is pushed and lastLang becomes "fr", even when
        // `getPageData` returned null.
        if (TextUtils.isEmpty(currentLang) || lastLang == currentLang) {
            return
        }
        viewModel.getPageData(transIndex)?.also {
            setLocalData(it)
        }
        lastLang = currentLang
    }

    // The parent fragment if it handles callbacks, otherwise the host activity
    private fun getListener(): TransNetCallback? =
        (parentFragment as? TransNetCallback) ?: (requireActivity() as? TransNetCallback)

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        L10FragmentListBinding.inflate(inflater, parent, false)

    override fun setupViews(view: View) {
        listAdapterHolder = ListAdapterHolder(this)
        mBinding.apply {
            viewListRoot.setBackgroundResource(R.color.L10Color09)
            listAdapterHolder.attachRecyclerView(rvList)
            // Pull-to-refresh is disabled.
            srListView.isEnabled = false
        }
    }

    override fun onRangeChanged(firstItem: Long, lastItem: Long) {
        // Forwards the visible item range unchanged.
        getListener()?.onProgress(firstItem, lastItem)
    }

    private fun setLocalData(netData: LocalTransData?) {
        netData ?: return
        listAdapterHolder.updateLocalData(netData)
    }

    override fun getTransFromLang(): String {
        // Falls back to an empty string when the view model has no dialog language.
        return viewModel.getDialogLang() ?: ""
    }

    override fun getCurrentLang(): String {
        return viewModel.transLang
    }
}
