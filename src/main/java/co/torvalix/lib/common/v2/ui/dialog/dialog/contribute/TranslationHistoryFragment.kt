/*
 * Lists one history page, either translations or votes, chosen by the Int stored under ENTER_DATA
 * in the fragment arguments. It uses the activity-scoped ContributeHistoryViewModel, observes the
 * LiveData list for its tab, and asks the view model for a reset load. Pull-to-refresh triggers a
 * reset load, and reaching the list end loads the next page. Each emitted list replaces the
 * adapter items.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.TranslationContributeData
import co.torvalix.lib.common.v2.databinding.L10FragmentListBinding
import co.torvalix.lib.common.v2.ui.base.BaseBindingFragment
import co.torvalix.lib.common.v2.ui.base.RouteIntents
import co.torvalix.lib.common.v2.viewmodel.dialog.ContributeHistoryViewModel
import unnamed.LoadMoreController
import unnamed.TranslationCallback
import unnamed.TranslationListAdapter

class TranslationHistoryFragment : BaseBindingFragment<L10FragmentListBinding>(), TranslationCallback {
    /**
     * 翻译贡献数据/已投票数据
     */
    private val viewModel by activityViewModels<ContributeHistoryViewModel>()

    // 0: translations, 1: votes, -1: not set
    private var tabType = -1

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): L10FragmentListBinding =
        L10FragmentListBinding.inflate(inflater, container, false)

    private val listAdapter = TranslationListAdapter(this)

    private val refreshHelper = LoadMoreController()

    override fun initialized() {
        // If the argument is missing or not an Int, tabType stays -1. Then nothing is observed and
        // loadData does nothing, so the list stays empty.
        arguments?.takeIf { it.containsKey("ENTER_DATA") }?.let { bundle ->
            val serializableExtra = bundle.getSerializable("ENTER_DATA")
            serializableExtra?.let { it as? Int }
        }?.let {
            tabType = it
            // Tab values other than 0 or 1 register no observer but still reach loadData, which
            // ignores them.
            if (it == 0) viewModel.trans.observe(this) { list -> showList(list) }
            else if (it == 1) viewModel.transVote.observe(this) { list -> showList(list) }
            loadData(reset = true)
        }
    }

    private fun showList(list: ArrayList<TranslationContributeData>?) {
        // The refresh indicator is cleared before the null check, so a null emission stops the
        // spinner but leaves the current items shown.
        mBinding.srListView.isRefreshing = false
        list ?: return
        refreshHelper.reset()
        listAdapter.setItems(list)
    }

    /**
     * Loads the list of the current tab, from the start when [reset] is true
     */
    private fun loadData(reset: Boolean) {
        if (tabType == 0) {
            viewModel.loadTrans(reset)
        } else if (tabType == 1) {
            viewModel.loadTransVote(reset)
        }
    }

    override fun setupViews(root: View) {
        with(mBinding) {
            listAdapter.attachRecyclerView(rvList)
            viewListRoot.setBackgroundResource(R.color.L10Color05)
            // pull to refresh reloads, scrolling to the end loads more
            refreshHelper.run {
                addRefreshListener(srListView) { loadData(reset = true) }
                addLoadMoreListener(rvList, 0) { loadData(reset = false) }
            }
        }
    }

    /**
     * listAdapter was built with this fragment as its TranslationCallback, so item taps arrive
     * here and open the detail route for that dialog hash and target language.
     */
    override fun openTranslationDetail(dialogHash: String, toLang: String) {
        val intents = RouteIntents.transDetailIntent(dialogHash, toLang)
        startRouterActivity(intents)
    }

    fun release() {
        listAdapter.release()
    }
}
