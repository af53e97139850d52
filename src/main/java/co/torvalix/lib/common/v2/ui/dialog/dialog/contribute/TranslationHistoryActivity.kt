/*
 * Shows contribution history as two pages, translations and votes, in a pager whose pages change
 * only when one of two header views is tapped. verifyExtras takes a ContributeStatsDetail from the
 * launch intent. setupViews builds the pager adapter and the header titles from that data.
 * initialized passes its language to the view model and opens tab 0. Both later steps read
 * mSkipData, and initialized uses the adapter from setupViews, so the three calls must run in that
 * order.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.ContributeStatsDetail
import co.torvalix.lib.common.v2.databinding.M12ActivityContributeHistoryTransBinding
import co.torvalix.lib.common.v2.setVisibleOrInvisible
import co.torvalix.lib.common.v2.viewmodel.dialog.ContributeHistoryViewModel
import java.io.Serializable
import unnamed.FragmentAdapterHolder
import unnamed.FragmentAdapter

/**
 * Shows the user's translation and vote history in two tabs
 */
class TranslationHistoryActivity : Hilt_TranslationHistoryActivity<M12ActivityContributeHistoryTransBinding>() {

    /**
     * Contribute statistics passed in by the caller
     */
    private lateinit var mSkipData: ContributeStatsDetail

    private val viewModel by viewModels<ContributeHistoryViewModel>()

    /**
     * fragment adapter
     */
    private lateinit var mFragmentAdapter: FragmentAdapter

    private val clickListener = View.OnClickListener { onViewClick(it) }

    override fun getViewBinding(): M12ActivityContributeHistoryTransBinding {
        return M12ActivityContributeHistoryTransBinding.inflate(layoutInflater)
    }

    /**
     * Requires verifyExtras to have set mSkipData and setupViews to have created mFragmentAdapter;
     * otherwise the lateinit access throws.
     */
    override fun initialized() {
        // set language content
        viewModel.setLanguage(mSkipData.localLang)

        // tab 0: translations, tab 1: votes
        mFragmentAdapter.setTabs(listOf(0, 1))
        selectTab(0)
    }

    override fun setupViews() {
        // fragment adapter
        mFragmentAdapter = FragmentAdapterHolder(this) { _, position ->
            val fragment = TranslationHistoryFragment()
            fragment.arguments = Bundle().apply {
                // Each page gets its pager position under ENTER_DATA, and the fragment reads it as
                // its tab type, so position 0 lists translations and position 1 lists votes.
                putSerializable("ENTER_DATA", position as Int)
            }
            return@FragmentAdapterHolder fragment
        }.createAdapter()

        with(mBinding) {
            viewTransBack.setOnClickListener(clickListener)
            viewVoteBack.setOnClickListener(clickListener)
            vpTansRoot.adapter = mFragmentAdapter
            // With swiping off, selectTab is the only way the page changes, so the header
            // highlight and the page stay in step.
            vpTansRoot.isUserInputEnabled = false
            // The label is followed by a space and the count, so a count of 12 gives "<translated
            // label> 12"; the vote title on the next line is built the same way.
            tvTransTitle.text = "${getString(R.string.contribute_translate_label_translated)} ${mSkipData.count}"
            tvVoteTitle.text = "${getString(R.string.contribute_translate_history_tab_myvots)} ${mSkipData.votes}"
        }
    }

    /**
     * get enter param
     */
    override fun verifyExtras(): Boolean {
        // Returns false when the extras are missing, have no ENTER_DATA key, or hold a value whose
        // class is not exactly ContributeStatsDetail; a subclass instance is rejected too.
        val enterData: Serializable? =
        intent.extras?.takeIf { it.containsKey("ENTER_DATA") }?.let { bundle ->
            return@let bundle.getSerializable("ENTER_DATA")
        }
        // only accept exactly this class
        val contributeData: ContributeStatsDetail? =
            enterData?.takeIf { ContributeStatsDetail::class.java == it.javaClass } as ContributeStatsDetail?
        return contributeData?.let { mSkipData = it; true } ?: false
    }

    private fun onViewClick(view: View?) {
        when (view?.id) {
            R.id.view_trans_back -> {
                selectTab(0)
            }
            R.id.view_vote_back -> {
                selectTab(1)
            }
        }
    }

    /**
     * Highlights the given tab and shows its page
     */
    fun selectTab(position: Int) {
        with(mBinding) {
            tvTransTitle.isSelected = position == 0
            ivTransBar.setVisibleOrInvisible(position == 0)
            tvVoteTitle.isSelected = position == 1
            ivVoteBar.setVisibleOrInvisible(position == 1)
            // Only moves the pager when the position differs, so re-selecting the current tab
            // changes just the highlight.
            if (vpTansRoot.currentItem != position) vpTansRoot.setCurrentItem(position)
        }
    }
}
