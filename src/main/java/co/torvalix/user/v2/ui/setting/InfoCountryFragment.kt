/*
 * Lets the user choose a country or region and save it through the activity-scoped
 * SettingViewModel. Country codes from localSettings are resolved into LocalCountryData, sorted by
 * the UI language's collation and handed to the adapter. The adapter asks isSelectedCountry to
 * mark a row and reports taps through onCountrySelected, which records the choice and enables
 * saving. Saving tags the request with this fragment's string form. Only a matching successful
 * updateResult closes the screen.
 */
package co.torvalix.user.v2.ui.setting

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import co.torvalix.lib.common.bean.DataAss
import co.torvalix.lib.common.v2.bean.common.UpdateInfoChangeData
import co.torvalix.lib.common.v2.bean.user.LocalCountryData
import co.torvalix.lib.common.v2.config.TorvalixUILanguage
import co.torvalix.lib.common.v2.ui.base.BaseBindingFragment
import co.torvalix.lib.common.v2.viewmodel.user.SettingViewModel
import co.torvalix.user.v2.R
import co.torvalix.user.v2.databinding.M11FragmentSettingInfoCountryBinding
import java.text.CollationKey
import java.text.Collator
import java.util.Locale
import unnamed.CountryAdapter

/**
 * 设置 - 国家地区
 */
class InfoCountryFragment : BaseBindingFragment<M11FragmentSettingInfoCountryBinding>(),
        CountryAdapter.CountryAdapterListener {

    private val settingViewModel by activityViewModels<SettingViewModel>()

    private lateinit var listAdapter: CountryAdapter

    /**
     * Empty means no country is known or chosen, and a save click is then ignored. It is filled
     * from userInfo and replaced by the row the user taps.
     */
    private var selectedCountry = ""

    private val clickListener = View.OnClickListener {
        when (it?.id) {
            R.id.iv_top_back -> findNavController().popBackStack()
            R.id.tv_save -> {
                // save
                if (!TextUtils.isEmpty(selectedCountry)) {
                    // The tag lets handleUpdateResult skip results for requests from other screens
                    // sharing this view model.
                    settingViewModel.updateCountry(this.toString(), selectedCountry)
                }
            }
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): M11FragmentSettingInfoCountryBinding {
        return M11FragmentSettingInfoCountryBinding.inflate(inflater, container, false)
    }

    override fun setupViews(rootView: View) {
        listAdapter = CountryAdapter(this)
        mBinding.apply {
            includeTopBar.ivTopBack.setOnClickListener(clickListener)
            includeTopBar.tvTopTitle.text = getString(R.string.info_country)
            tvSave.setOnClickListener(clickListener)
            // Stays disabled until a row is tapped, so showing the stored country alone cannot
            // trigger a save.
            tvSave.isEnabled = false
            // 列表
            rvCountryList.layoutManager = LinearLayoutManager(context)
            rvCountryList.adapter = listAdapter
        }
    }

    override fun initialized() {
        settingViewModel.userInfo.observe(viewLifecycleOwner) {
            // A later userInfo emission overwrites a pending choice; a null country becomes empty.
            selectedCountry = it.country ?: ""
        }
        settingViewModel.updateResult.observe(viewLifecycleOwner) {
            handleUpdateResult(it)
        }
        // Each emission rebuilds and re-sorts the whole list before replacing the adapter's items.
        settingViewModel.localSettings.observe(viewLifecycleOwner) { countries ->
            val countryDaataArr = arrayListOf<LocalCountryData>()
            countries.forEach { country ->
                val countryData = DataAss.getCountry4Code(requireContext(), country)
                countryDaataArr.add(LocalCountryData(countryData, country))
            }
            sortCountries(countryDaataArr)
            listAdapter.setItems(countryDaataArr)
        }
    }

    /**
     * 更新结果
     */
    private fun handleUpdateResult(updateResult: UpdateInfoChangeData) {
        // A result for another request, or a failed update, leaves the screen open.
        if (updateResult.tag != this.toString()) return
        if (!updateResult.isSuccess) return

        findNavController().popBackStack()
    }

    override fun isSelectedCountry(countryCode: String): Boolean {
        return countryCode == selectedCountry
    }

    override fun onCountrySelected(countryCode: String) {
        selectedCountry = countryCode
        mBinding.tvSave.isEnabled = true
        // A full refresh is used because both the old and new selected rows must redraw.
        listAdapter.notifyDataSetChanged()
    }

    // Sorts by name using the collation of the current UI language
    private fun sortCountries(countries: ArrayList<LocalCountryData>) {
        val uiLanguage = TorvalixUILanguage.getUILanguage(true)
        // The UI language code is matched case-insensitively. For example, "zh" gives
        // Locale.CHINA, and an unlisted code such as "fr" falls back to English collation.
        val locale = when (uiLanguage.uppercase(Locale.getDefault())) {
            "ZH" -> Locale.CHINA
            "JA" -> Locale.JAPAN
            "KO" -> Locale.KOREAN
            else -> Locale.ENGLISH
        }
        val localeComparator = Collator.getInstance(locale)
        // Comparing collation keys gives the same order as the collator itself, so names sort by
        // locale rules rather than by raw character codes.
        countries.sortWith(Comparator { o1, o2 ->
            val p1Key: CollationKey = localeComparator.getCollationKey(o1.name)
            val p2Key: CollationKey = localeComparator.getCollationKey(o2.name)
            p1Key.compareTo(p2Key)
        })
    }
}
