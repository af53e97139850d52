/*
 * Shows the user's contributed dialogs as a list, with a header giving their count and likes.
 * verifyExtras stores the ContributeStatsDetail passed under "ENTER_DATA" in the lateinit
 * mSkipData, which both setupViews and initialized read. setupViews attaches the adapter and
 * routes pull-to-refresh and load-more to the view model. initialized subscribes to the topics
 * LiveData, sets the language and starts the first load. Each emission stops the spinner and
 * resets the paging controller before the adapter gets the list, and tapping a dialog opens its
 * detail screen.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute

import androidx.activity.viewModels
import androidx.lifecycle.Observer
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.ContributeStatsDetail
import co.torvalix.lib.common.v2.bean.dialog.TopicDialogInfoNetResponse
import co.torvalix.lib.common.v2.databinding.M12ActivityContributeHistoryBinding
import co.torvalix.lib.common.v2.ui.base.RouteIntents
import co.torvalix.lib.common.v2.viewmodel.dialog.ContributeHistoryViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.LoadMoreController
import unnamed.TopicHistoryClickListener
import unnamed.UiUtils
import unnamed.TopicHistoryAdapter

@AndroidEntryPoint
class TopicHistoryListActivity : Hilt_TopicHistoryListActivity<M12ActivityContributeHistoryBinding>(), TopicHistoryClickListener {

    /**
     * Only verifyExtras assigns this, so reading it before that call has succeeded throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mSkipData: ContributeStatsDetail
    private val viewModel: ContributeHistoryViewModel by viewModels()
    private val listAdapter = TopicHistoryAdapter(this)
    private val refreshController = LoadMoreController()

    override fun getViewBinding() =
        M12ActivityContributeHistoryBinding.inflate(layoutInflater)

    // Accepts the extra only when it is exactly a ContributeStatsDetail
    override fun verifyExtras() =
        intent.extras?.takeIf { it.containsKey("ENTER_DATA") }
            ?.getSerializable("ENTER_DATA")?.takeIf { it::class.java == ContributeStatsDetail::class.java }
            ?.apply { mSkipData = this as ContributeStatsDetail }
            ?.let { true } ?: false

    override fun setupViews() {
        UiUtils.setStatusBarColor2(this, R.color.L10Color01, false)
        getMBinding().apply {
            listAdapter.attachRecyclerView(rvList)
            refreshController.run {
                // Pull-to-refresh passes isFresh true and load-more passes false;
                // ContributeHistoryViewModel.loadTopics decides what each flag loads.
                addRefreshListener(srListView) { refreshData(true) }
                addLoadMoreListener(rvList, 0) { refreshData(false) }
            }
            tvTopTitle.text = "${getString(R.string.contribute_create_label_mydialogs)} ${mSkipData.count}"
            tvTopSubtitle.text = "(${getString(R.string.contribute_common_label_liked)} ${mSkipData.likes})"
        }
    }

    override fun initialized() {
        viewModel.topics.observe(
            this,
            Observer { onListLoaded(it) }
        )
        // The language is set before the first loadTopics call, so that request already uses
        // mSkipData.localLang.
        viewModel.setLanguage(mSkipData.localLang)
        refreshData(true)
    }

    private fun refreshData(isFresh: Boolean) {
        viewModel.loadTopics(isFresh)
    }

    private fun onListLoaded(list: ArrayList<TopicDialogInfoNetResponse>?) {
        // The spinner is stopped before the null check, so a null emission still ends the refresh
        // but leaves the list as it was.
        getMBinding().srListView.setRefreshing(false)
        list ?: return
        // The load-more controller is reset before the adapter receives the list from this
        // emission.
        refreshController.reset()
        listAdapter.setItems(list)
    }

    override fun onDialogClick(dialogHash: String) {
        val intent = RouteIntents.dialogDetailIntent(dialogHash)
        startRouterActivity(intent)
    }
}
