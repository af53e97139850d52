/*
 * Shows the user's history of read-after entries in a list with pull-to-refresh and load-more. The
 * launching intent must carry a ContributeStatsDetail under ENTER_DATA. verifyExtras stores it,
 * setupViews uses its count and likes for the header, and initialized passes its language to the
 * view model before the first load. Both the refresh gesture and the load-more trigger call
 * loadReadAfter, and each list the view model publishes replaces the adapter's items. Item clicks
 * come back through ReadAfterCallbacks to open a dialog detail or a user page.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute

import androidx.activity.viewModels
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.ContributeStatsDetail
import co.torvalix.lib.common.v2.bean.dialog.ReadAfterHistoryContributeData
import co.torvalix.lib.common.v2.databinding.M12ActivityContributeHistoryBinding
import co.torvalix.lib.common.v2.ui.base.RouteIntents
import co.torvalix.lib.common.v2.viewmodel.dialog.ContributeHistoryViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ContributeHistoryAdapter
import unnamed.LoadMoreController
import unnamed.ReadAfterCallbacks
import unnamed.UiUtils

@AndroidEntryPoint
class ReadAfterHistoryListActivity : Hilt_ReadAfterHistoryListActivity<M12ActivityContributeHistoryBinding>(),
    ReadAfterCallbacks {
    /**
     * This is assigned only in verifyExtras and read by setupViews and initialized, so reading it
     * before a successful verifyExtras throws the lateinit exception.
     */
    private lateinit var mSkipData: ContributeStatsDetail
    private val viewModelDelegate = viewModels<ContributeHistoryViewModel>()
    private val viewModel get() = viewModelDelegate.value

    override fun getViewBinding(): M12ActivityContributeHistoryBinding {
        return M12ActivityContributeHistoryBinding.inflate(layoutInflater)
    }

    /**
     * The activity passes itself as the callbacks for item clicks.
     */
    private val adapter = ContributeHistoryAdapter(this)

    private val pagingHelper = LoadMoreController()

    override fun setupViews() {
        UiUtils.setStatusBarColor2(this, R.color.L10Color01, false)
        mBinding.apply {
            adapter.attachRecyclerView(rvList)
            pagingHelper.apply {
                // true marks a refresh from the swipe layout, and false comes from the list's
                // load-more trigger.
                addRefreshListener(srListView) { forwardRefresh(true) }
                addLoadMoreListener(rvList, 0) { forwardRefresh(false) }
            }

            tvTopTitle.text =
                getString(R.string.contribute_rate_label_myrates) + " " + mSkipData.count
            tvTopSubtitle.text =
                "(" + getString(R.string.contribute_common_label_liked) + " " + mSkipData.likes + ")"
        }
    }

    override fun initialized() {
        viewModel.apply {
            readAfter.observe(this@ReadAfterHistoryListActivity) { forwardList(it) }
            // The language is set before the first request, so it is already in place when that
            // load runs.
            setLanguage(mSkipData.localLang)
        }
        requestHistory(true)
    }

    private fun requestHistory(isRefresh: Boolean) {
        viewModel.loadReadAfter(isRefresh)
    }

    private fun forwardList(list: ArrayList<ReadAfterHistoryContributeData>?) {
        onDataLoaded(list)
    }

    private fun forwardRefresh(isRefresh: Boolean) {
        requestHistory(isRefresh)
    }

    private fun onDataLoaded(list: ArrayList<ReadAfterHistoryContributeData>?) {
        val binding = mBinding
        // The spinner is stopped even when the list is null, so a null emission does not leave it
        // running.
        binding.srListView.isRefreshing = false
        if (list == null) {
            return
        }
        // Paging state is reset and the whole list replaced on every non-null emission, after a
        // load-more as well as after a refresh.
        pagingHelper.reset()
        adapter.setItems(list)
    }


    override fun onReadAfterClick(dialogHash: String, readAfterHash: String) {
        startRouterActivity(
            RouteIntents.dialogDetailIntent(
                dialogHash, 11, readAfterHash
            )
        )
    }

    override fun onUserClick(userHash: String) {
        PageUtils.apply {
            openFinalInfo(userHash)
        }
    }


    /**
     * Returns true only when ENTER_DATA holds an object whose class is exactly
     * ContributeStatsDetail. A subclass, another type, a missing key or no extras at all give
     * false and leave mSkipData unset.
     */
    override fun verifyExtras(): Boolean {
        val extras = intent.extras
        if (extras != null) {
            // only accept an extra of exactly this class
            val detail = extras.takeIf { it.containsKey("ENTER_DATA") }
                ?.getSerializable("ENTER_DATA")
                ?.takeIf { it.javaClass == ContributeStatsDetail::class.java } as ContributeStatsDetail?
            if (detail != null) {
                mSkipData = detail
                return true
            }
        }
        return false
    }
}
