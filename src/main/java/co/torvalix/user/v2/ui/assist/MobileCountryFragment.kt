/*
 * Shows a picker of mobile-number countries backed by a MessageCodeViewModel shared across the
 * activity. Each incoming list gets localized names and is sorted by the UI language's collation
 * rules before it reaches the adapter. Tapping a row only records the choice locally and refreshes
 * the list. The save button sends the choice to the view model and goes back. mListAdapter is set
 * in setupViews, and the mobileCountries observer uses it, so it must exist before that observer
 * fires.
 */
package co.torvalix.user.v2.ui.assist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import co.torvalix.lib.common.bean.DataAss
import co.torvalix.lib.common.v2.bean.common.MobileCountryData
import co.torvalix.lib.common.v2.config.TorvalixUILanguage
import co.torvalix.lib.common.v2.ui.base.BaseBindingFragment
import co.torvalix.lib.common.v2.viewmodel.user.MessageCodeViewModel
import co.torvalix.user.v2.databinding.M11FragmentMobileCountryBinding
import java.text.Collator
import java.util.Locale

class MobileCountryFragment : BaseBindingFragment<M11FragmentMobileCountryBinding>(), MobileCountryListAdapter.CountrySelectListener {
    private lateinit var mListAdapter: MobileCountryListAdapter
    private var selectedData: MobileCountryData? = null
    /**
     * Holds the country code that isCountrySelected checks rows against. It starts empty and is
     * set by selectedCountry or by a tap.
     */
    private var country = ""

    /**
     * The instance is scoped to the activity, so a country passed to selectMobileCountry is still
     * there after this fragment is popped.
     */
    private val viewModel by activityViewModels<MessageCodeViewModel>()

    override fun initialized() {
        viewModel.selectedCountry.observe(viewLifecycleOwner) {
            country = it.country
        }
        viewModel.mobileCountries.observe(viewLifecycleOwner) {
            // Sorting is in place, so the adapter receives the list already ordered.
            sortCountries(it)
            mListAdapter.replaceData(it)
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?) = M11FragmentMobileCountryBinding.inflate(inflater, parent, false)

    override fun setupViews(view: View) {
        mListAdapter = MobileCountryListAdapter(this)
        mBinding.apply {
            //设置rv列表样式
            rvList.layoutManager = LinearLayoutManager(rvList.context)
            rvList.adapter = mListAdapter
            ivBack.setOnClickListener {
                findNavController().popBackStack()
            }

            tvCountrySave.setOnClickListener {
                // Save does nothing until a row is tapped here. A country preset through
                // selectedCountry sets only country, not selectedData.
                selectedData?.let {
                    viewModel.selectMobileCountry(it)
                    findNavController().popBackStack()
                }
            }
        }
    }

    private fun sortCountries(data: ArrayList<MobileCountryData>) {
        for (i in data) {
            i.countryText = DataAss.getCountry4Code(requireContext(), i.country)
        }
        // For example, "ko" becomes "KO" and maps to Locale.KOREAN. Any other code, such as "FR",
        // sorts with English rules.
        val language = TorvalixUILanguage.getUILanguage(true).uppercase()
        val locale = when (language) {
            "JA" -> Locale.JAPAN
            "KO" -> Locale.KOREAN
            "ZH" -> Locale.CHINA
            else -> Locale.ENGLISH
        }
        // Collation keys order names by locale rules rather than raw character codes. A new key is
        // built on every comparison.
        Collator.getInstance(locale).let { collator ->
            data.sortWith { m1, m2 ->
                collator.getCollationKey(m1.countryText).compareTo(collator.getCollationKey(m2.countryText))
            }
        }
    }

    override fun onCountrySelected(data: MobileCountryData) {
        selectedData = data
        country = data.country
        mListAdapter.notifyDataSetChanged()
    }

    /**
     * The match ignores case, so "cn" matches "CN".
     */
    override fun isCountrySelected(country: String) = this.country.equals(country, true)
}
