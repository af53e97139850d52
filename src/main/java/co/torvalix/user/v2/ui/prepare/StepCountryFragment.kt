/*
 * A nationality step in a preparation flow. The fragment watches a shared view model for the
 * current country code, shows that country's name and flag, and enables Next only while a code is
 * set. Tapping the selector opens a picker dialog built from the view model's localLive codes,
 * with code "tw" removed and names sorted for the UI language. A pick from the dialog or from the
 * live data replaces countryCode. Next saves the code through updateUserInfo and navigates on,
 * Skip posts a submit failure, and both log info_country.
 */
package co.torvalix.user.v2.ui.prepare

import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import co.torvalix.lib.common.bean.DataAss
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.bean.user.LocalCountryData
import co.torvalix.lib.common.v2.config.TorvalixUILanguage
import co.torvalix.lib.common.v2.ui.base.BaseBindingFragment
import co.torvalix.lib.common.v2.viewmodel.user.UserPrepareViewModel
import co.torvalix.user.v2.R
import co.torvalix.user.v2.databinding.M11FragmentPrepareStepCountryBinding
import java.text.Collator
import java.util.Locale
import unnamed.CountryAdapter
import unnamed.CountryPickerDialog

// 国籍选择
class StepCountryFragment : BaseBindingFragment<M11FragmentPrepareStepCountryBinding>(),
    CountryAdapter.CountryAdapterListener {
    /**
     * Scoped to the activity, so every fragment of that activity sees the same instance and its
     * countryLive value.
     */
    private val viewModel: UserPrepareViewModel by activityViewModels()
    private var countryDialog: CountryPickerDialog? = null
    /**
     * Empty means nothing is chosen, and updateNextButton keeps Next disabled in that case.
     */
    private var countryCode = ""

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): M11FragmentPrepareStepCountryBinding {
        return M11FragmentPrepareStepCountryBinding.inflate(inflater, parent, false)
    }

    override fun setupViews(root: View) {
        with(mBinding) {
            ivBack.setOnClickListener(clickListener)
            tvSkip.setOnClickListener(clickListener)
            tvCountrySelect.setOnClickListener(clickListener)
            tvNext.setOnClickListener(clickListener)
        }
        // Runs before the observer delivers a value, so Next starts disabled while countryCode is
        // still empty.
        updateNextButton()
    }

    override fun initialized() {
        viewModel.countryLive.observe(viewLifecycleOwner) {
            countryCode = it
            refreshCountryView()
        }
        AppEventUtils.track("p_info_country")
    }

    @Suppress("UNCHECKED_CAST")
    private fun showCountryDialog() {
        // The dialog and its list are built only on the first open, so later changes to localLive
        // do not reach an existing dialog.
        if (countryDialog == null) {
            countryDialog = CountryPickerDialog(requireContext(), this)
            val list = ArrayList<LocalCountryData>()
            // A null localLive value leaves the list empty, and the dialog is still shown.
            val recList = viewModel.localLive.value as ArrayList<String>?
            recList?.forEach {
                val name = DataAss.getCountry4Code(requireContext(), it)
                list.add(LocalCountryData(name, it))
            }
            sortList(list)
            countryDialog!!.setCountries(list)
        }
        countryDialog?.show()
    }

    private fun sortList(list: ArrayList<LocalCountryData>) {
        // removeIf needs API 24 (N), so older versions walk the iterator and stop after the first
        // match.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            val tmp = list.iterator()
            while (tmp.hasNext()) {
                val mTmp = tmp.next()
                if (mTmp.code.lowercase() == "tw") {
                    tmp.remove()
                    break
                }
            }
        } else {
            list.removeIf { it.code.lowercase() == "tw" }
        }
        // The UI language is upper-cased and mapped to a locale, e.g. "zh" becomes "ZH" and then
        // Locale.CHINA. Any other language sorts by English rules.
        val def = TorvalixUILanguage.getUILanguage(true).uppercase(Locale.getDefault())
        val local = when (def) {
            "JA" -> {
                Locale.JAPAN
            }

            "ZH" -> {
                Locale.CHINA
            }

            "KO" -> {
                Locale.KOREAN
            }

            else -> {
                Locale.ENGLISH
            }
        }
        val collator = Collator.getInstance(local)
        // Collation keys order names by the rules of that locale rather than by raw character
        // values.
        list.sortWith { o1, o2 ->
            // 中文根据拼音顺序
            val collationKey1 = collator.getCollationKey(o1.name)
            val collationKey2 = collator.getCollationKey(o2.name)
            collationKey1.compareTo(collationKey2)
        }
    }

    /**
     * The adapter calls this to mark the entry that matches the current code.
     */
    override fun isSelectedCountry(country: String): Boolean {
        return country == countryCode
    }

    /**
     * A pick only updates local state. The view model receives the code when Next is pressed.
     */
    override fun onCountrySelected(code: String) {
        countryDialog?.dismiss()
        countryCode = code
        refreshCountryView()

    }

    private val clickListener = View.OnClickListener {
        when (it?.id) {
            R.id.iv_back -> {
                // 返回上一步
                findNavController().popBackStack()
            }

            R.id.tv_skip -> {
                logCountryEvent(0)
                viewModel.postSubmitFailure()
            }

            R.id.tv_country_select -> {
                // 弹出国籍弹层
                showCountryDialog()
            }

            R.id.tv_next -> {
                AppGlobals.userPre.selfUserData.countryChecked = 1
                logCountryEvent(1)
                viewModel.updateUserInfo(country = countryCode)
                findNavController().navigate(R.id.action_step0_to_step1)
            }
        }
    }

    /**
     * Callers pass 1 for Next and 0 for Skip.
     */
    private fun logCountryEvent(choice: Int) {
        val map = mutableMapOf<String, Any>()
        map["action"] = choice
        AppEventUtils.track("info_country", map)
    }

    private fun refreshCountryView() {
        mBinding.tvCountry.text = DataAss.getCountry4Code(requireContext(), countryCode)
        val resId = DataAss.getIcon4Country(countryCode, true)
        // A result of 0 means there is no icon, so the previous image stays.
        if (resId != 0) {
            mBinding.ivImg.setImageResource(resId)
        }
        updateNextButton()
        // Every refresh marks the country as checked, including refreshes that come from the
        // countryLive observer.
        AppGlobals.userPre.selfUserData.countryChecked = 1
    }

    private fun updateNextButton() {
        val next = TextUtils.isEmpty(countryCode).not()
        mBinding.tvNext.isEnabled = next
    }
}
